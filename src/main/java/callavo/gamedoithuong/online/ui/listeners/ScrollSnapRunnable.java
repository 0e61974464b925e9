/*
 * Snaps the banner pane to the nearest card's scroll stop and selects the matching indicator dot;
 * on a tie the lower card wins.
 */
package callavo.gamedoithuong.online.ui.listeners;

import callavo.gamedoithuong.online.ui.ItemCard;

class ScrollSnapRunnable implements Runnable {
    final ScrollListener listener;

    ScrollSnapRunnable(ScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    @Override
    public void run() {
        listener.owner.scrollPercent = listener.owner.bannerPane.getScrollPercentX();

        // snap to the nearer of the two banners around the current scroll position
        for (int i = 0; i < listener.owner.banners.size() - 1; i++) {
            final float sp1 = listener.owner.banners.get(i).getSpeed();
            final float sp2 = listener.owner.banners.get(i + 1).getSpeed();

            if (sp1 <= listener.owner.scrollPercent && sp2 >= listener.owner.scrollPercent) {
                ItemCard snap;
                // With stops 0, 0.5 and 1 and a percent of 0.3, 0.3 - 0 is more than 0.5 - 0.3, so
                // card 1 is chosen; at exactly 0.5 both neighbouring pairs match, and both pick
                // card 1.
                if (listener.owner.scrollPercent - sp1 > sp2 - listener.owner.scrollPercent) {
                    snap = listener.owner.banners.get(i + 1);
                } else {
                    snap = listener.owner.banners.get(i);
                }

                listener.owner.bannerPane.setScrollPercentX(snap.getSpeed());
                listener.owner.highlightIndicator(snap.getCount());
            }
        }
    }
}
