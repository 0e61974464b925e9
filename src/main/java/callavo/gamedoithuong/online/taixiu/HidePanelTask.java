package callavo.gamedoithuong.online.taixiu;

/**
 * Raises the bowl above its siblings before closing it, so it draws on top.
 */
class HidePanelTask implements Runnable {
    final TaiXiuDialog owner;

    HidePanelTask(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        owner.bowl.toFront();
        owner.bowl.setOpen(false);
    }
}
