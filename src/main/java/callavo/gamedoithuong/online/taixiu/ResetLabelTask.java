/*
 * Blanks the result label with a single space and sets the round label's alpha back to full.
 */
package callavo.gamedoithuong.online.taixiu;

class ResetLabelTask implements Runnable {
    final TaiXiuDialog owner;

    ResetLabelTask(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        owner.resultLabel.setText(" ");
        owner.roundLabel.getColor().a = 1.0f;
    }
}
