/*
 * Runnable run at the end of the Facebook button's press animation; it starts sign-in through the
 * FacebookHelper singleton, passing false.
 */
package callavo.gamedoithuong.online.ui.listeners;

import callavo.gamedoithuong.online.FacebookHelper;

class FacebookLinkRunnable implements Runnable {

    final FacebookLinkClickListener owner;

    FacebookLinkRunnable(FacebookLinkClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FacebookHelper.getInstance().signIn(false);
    }
}
