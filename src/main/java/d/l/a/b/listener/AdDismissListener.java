/*
 * Single callback fired when an ad is dismissed.
 */
package d.l.a.b.listener;

public interface AdDismissListener {
    void onAdDismiss();
}
