package app.common.core.cartoon.view;

/**
 * What the reader's footer asks for.
 */
public interface ChapterNavigator {

    void nextChapter();

    void lastChapter();
}
