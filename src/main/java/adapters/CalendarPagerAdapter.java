/*
 * Supplies the pages of a month-paging calendar, one page per CalendarViewPagerModel in the given
 * list. Each page is inflated from CalendarPagerBinding and gets a CalendarAdapter on its grid.
 * Grid adapters are built once per position and kept in a map, so a page the pager destroys and
 * later re-creates gets the same adapter back. The object handed to the pager is the page's root
 * view itself, and both isViewFromObject and destroyItem rely on that.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.CalendarPagerBinding;

import com.privitra.moodcheck.activities.CalendarActivity;
import com.privitra.moodcheck.datalayers.model.CalendarViewPagerModel;
import com.common.module.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class CalendarPagerAdapter extends PagerAdapter {

	/**
	 * Holds the binding of the page inflated last. Each instantiateItem call replaces it, so it
	 * need not match the page currently on screen.
	 */
	public CalendarPagerBinding binding;
	private CalendarActivity activity;
	/**
	 * Keyed by page position. Entries are never removed, even when destroyItem drops a page's
	 * view.
	 */
	private HashMap < Integer, CalendarAdapter > gridAdapters;
	private int currentPage;
	private ArrayList <CalendarViewPagerModel> arraylist;
	private HashMap < Integer, CustomRecyclerView > gridRecyclerViews;

	public CalendarPagerAdapter (@NonNull CalendarActivity context, @NonNull ArrayList < CalendarViewPagerModel > arraylist) {

		this.activity = context;
		this.arraylist = arraylist;
		gridAdapters = new HashMap <> ();
		gridRecyclerViews = new HashMap <> ();

	}

	public HashMap < Integer, CalendarAdapter > getGridAdapters () {
		return gridAdapters;
	}

	@NonNull
	@Override
	public Object instantiateItem (@NonNull ViewGroup container, int position) {

		binding = CalendarPagerBinding.inflate (LayoutInflater.from (activity), container, false);

		if (!gridAdapters.containsKey (position)) {

			final CalendarViewPagerModel model = arraylist.get (position);

			CalendarAdapter adapter = new CalendarAdapter (activity, model.getLstDate (), model.getCurrentMonth (),
			                                               model.getCMonth (), model.getCDay (), model.getCYear (),
			                                               activity);

			binding.calendarGrid.setAdapter (adapter);

			gridAdapters.put (position, adapter);

		} else {
			binding.calendarGrid.setAdapter (gridAdapters.get (position));
		}
		// Every page view joins the container, also when a destroyed position comes back.
		container.addView (binding.getRoot ());

		RelativeLayout root = binding.getRoot ();
		return root;
	}

	@Override
	public int getCount () {
		return arraylist.size ();
	}

	@Override
	public boolean isViewFromObject (@NonNull View view, @NonNull Object object) {
		// Plain equality works because instantiateItem returns the root view itself as the page
		// key.
		return Objects.equals (view, object);
	}

	@Override
	public void destroyItem (@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView ((View) object);
	}

	public void setCurrentPage (int currentPage) {
		this.currentPage = currentPage;
	}

	public CalendarPagerBinding getBinding () {
		return binding;
	}

	public void setBinding (CalendarPagerBinding binding) {
		this.binding = binding;
	}

}
