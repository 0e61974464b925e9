package callavo.gamedoithuong.online.taixiu;

/**
 * Raises the bet panel above its siblings and shows its cover again, so it draws on top.
 */
class HidePanelTask implements Runnable {
    final TaiXiuDialog owner;

    HidePanelTask(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        owner.betPanel.toFront();
        owner.betPanel.setChipsHidden(false);
    }
}
