/*
 * Handles the previous-page button of the bet pager: finds the selected page among
 * owner.sessionButtons, asks the server for the page before it in match owner.lastSessionId, moves
 * the selection back one button and scrolls the pager.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class PreviousRowsListener extends ClickListener
{
	final TaiXiuHistoryPanel owner;
	PreviousRowsListener(TaiXiuHistoryPanel owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		// tim trang dang chon, bo chon cac trang khi trang dang chon lon hon 1
		int selectedPage = 1;
		// Button i holds page i+1, as setSessionCount builds them. selectedPage stays 1 until a
		// selected button with a higher value is found, and every button from that one onward is
		// deselected.
		for(int i = 0; i< owner.sessionCount; i++)
		{
			if(owner.sessionButtons.get(i).isSelected())
				selectedPage = owner.sessionButtons.get(i).value;
			if(selectedPage > 1)
				owner.sessionButtons.get(i).setSelected(false,owner.sessionButtons.get(i).value);
		}
		
		// The last argument is selectedPage-1, so with page 4 selected it sends 3, and with page 1
		// it sends 0.
		NetworkSender.send(RequestFactory.buildBetDetail(9, 0, 0, 1, owner.lastSessionId, selectedPage-1));
	
		// Page p sits at index p-1, so index p-2 holds the page before it; on page 1 no button is
		// reselected.
		if(selectedPage>1)
			owner.sessionButtons.get(selectedPage-2).setSelected(true, selectedPage - 1);
		// With 20 pages and page 10, the fraction is (10-8)/(20-9) = 2/11, about 0.18; pages
		// within the last seven leave the scroll as it is.
		if (selectedPage<=owner.sessionCount-7)
			owner.sessionScroll.setScrollPercentX((selectedPage-8)*(1.0f/((float)owner.sessionCount-9.0f)));
	}
	
}
