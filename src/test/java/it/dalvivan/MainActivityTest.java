/*
 * Drives the running activity under Robolectric through its Home and Info tabs, the side menu, the
 * video list, the video page and its dialog, checking shown text, images and Back handling against
 * the bundled catalogue. Helpers find the current page, the custom action bar view and the menu
 * list. Every click, pick and open then runs the main looper for a second, so posted work and
 * animations finish before the next assertion.
 */
package it.dalvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.dalvivan.model.Video;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * These are the titles flagged latest, already in the title order the Home list must show.
	 */
	private static final List<String> LATEST = Arrays.asList("Bees of the Alps", "Northern Road", "Paper Moon", "The Long Winter");
	private MainActivity activity;
	
	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so the Home page is built
		// before each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}
	
	private void idle() {
		// This advances the paused main looper clock, which ends pending slides and runs the
		// menu's end actions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
	
	/** The Home or Info page now shown. */
	private View page() {
		return ((ViewGroup) activity.findViewById(R.id.realtabcontent)).getChildAt(0);
	}
	
	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
	
	private View bar() {
		return activity.getActionBar().getCustomView();
	}
	
	private ListView menu() {
		return (ListView) activity.findViewById(R.id.left_drawer);
	}
	
	private void click(View v) {
		v.performClick();
		idle();
	}
	
	/** Position 0 of the menu is its empty header, 1 is Latest, 2 to 6 the categories. */
	private void pick(int position) {
		// A null view is enough here, since only the position picks the entry.
		menu().performItemClick(null, position, 0);
		idle();
	}
	
	private View tab(int index) {
		return ((ViewGroup) activity.findViewById(android.R.id.tabs)).getChildAt(index);
	}
	
	private ListView list() {
		return (ListView) page().findViewById(R.id.listView1);
	}
	
	private List<String> titles() {
		List<String> titles = new ArrayList<String>();
		// Only laid-out rows count, which covers the whole list because each category holds just a
		// few videos.
		for (int i = 0; i < list().getChildCount(); i++)
			titles.add(text(list().getChildAt(i), R.id.textView1));
		return titles;
	}
	
	private void open(int row) {
		list().performItemClick(list().getChildAt(row), row, 0);
		idle();
	}
	
	@Test
	public void startShowsHomeWithTheLatestVideosInTitleOrder() {
		assertEquals("HOME", text(bar(), R.id.textView1));
		assertTrue(bar().findViewById(R.id.imageButton2).isShown());
		assertEquals("LATEST", text(page(), R.id.textView1));
		assertEquals(LATEST, titles());
		// After the synopsis check, the first row's thumbnail width is checked: for a 150 pixel
		// size, 320/2 = 160 still fits while 320/4 = 80 does not, so the sample is 2 and the width
		// is 160.
		View row = list().getChildAt(0);
		assertEquals("A season with the beekeepers of the high valleys.", text(row, R.id.textView2));
		// the 320 pixel cover is halved for the 150 pixel thumbnail
		assertEquals(160, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getBitmap().getWidth());
	}
	
	@Test
	public void menuButtonOpensTheMenuOnTheRightAndClosesIt() {
		assertFalse(menu().isShown());
		click(bar().findViewById(R.id.imageButton2));
		assertTrue(menu().isShown());
		int[] at = new int[2];
		menu().getLocationOnScreen(at);
		// The menu width is the screen width minus the offset, and it sits against the right edge,
		// so its left edge lands exactly at the offset.
		assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset), at[0]);
		String[] names = {"Latest", "Fiction", "Feature film", "Documentaries", "Format", "Animation"};
		int[] icons = {R.drawable.latest, R.drawable.fiction, R.drawable.featurefilm, R.drawable.documentaries, R.drawable.format,
				R.drawable.animation};
		// There are seven children, the header plus six rows, so the loop reads row i + 1.
		assertEquals(7, menu().getChildCount());
		for (int i = 0; i < 6; i++) {
			View row = menu().getChildAt(i + 1);
			assertEquals(names[i], text(row, R.id.textView1));
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		}
		click(bar().findViewById(R.id.imageButton2));
		// The second toggle hides the menu: once the slide ends, its end action sets the menu to
		// GONE.
		assertFalse(menu().isShown());
	}
	
	@Test
	public void menuPickLoadsItsCategoryFromTheListOrADetailPage() {
		click(bar().findViewById(R.id.imageButton2));
		pick(2);
		assertFalse(menu().isShown());
		assertEquals("Fiction", text(page(), R.id.textView1));
		assertEquals(Arrays.asList("Harbour Lights", "The Long Winter"), titles());
		pick(1);
		assertEquals("LATEST", text(page(), R.id.textView1));
		assertEquals(LATEST, titles());
		open(0);
		pick(6);
		assertEquals("Animation", text(page(), R.id.textView1));
		assertEquals(Arrays.asList("Captain Pixel", "Paper Moon"), titles());
		// Even after a video page was opened, the pick must leave activity.videos with exactly one
		// entry.
		assertEquals(1, activity.videos.size());
	}
	
	@Test
	public void rowOpensTheVideoPageWithASlide() {
		pick(2);
		open(1);
		// The slide is recognised by the first animation on the new page being a
		// TranslateAnimation.
		assertTrue(shadowOf(page()).getAnimations().get(0) instanceof TranslateAnimation);
		// shown and ids run in parallel, so each text is checked against the view at the same
		// index.
		String[] shown = {"Fiction", "The Long Winter", "Fiction", "Drama", "52 min", "HD 1080p", "2013", "Italian", "Dalvivan",
				"Marco Sala", "Anna Riva, Paolo Neri", "A mountain village waits out a winter that will not end."};
		int[] ids = {R.id.textView1, R.id.textView2, R.id.textView4, R.id.textView6, R.id.textView8, R.id.textView10, R.id.textView12,
				R.id.textView14, R.id.textView16, R.id.textView18, R.id.textView20, R.id.textView22};
		for (int i = 0; i < ids.length; i++)
			assertEquals(shown[i], text(page(), ids[i]));
		assertTrue(((ImageView) page().findViewById(R.id.imageView1)).getDrawable() instanceof BitmapDrawable);
	}
	
	@Test
	public void videoWithoutCoverKeepsTheLayoutImage() throws Exception {
		InfoVideoFragment ivf = new InfoVideoFragment();
		// org.json accepts the unquoted keys and single quotes used here; no cover asset exists
		// for this video.
		ivf.video = new Video(new JSONObject("{id: 99, category_id: 1, latest: false, title_en: 'No cover', genre: '', dur: '',"
				+ " hd: '', year: '', lang: '', production: '', director: '', cast: '', synopsis: ''}"));
		activity.pushFragments(MainActivity.TAB_A, ivf, true, true);
		idle();
		// With no cover, the image keeps the drawable from its layout, a GradientDrawable.
		assertTrue(((ImageView) page().findViewById(R.id.imageView1)).getDrawable() instanceof GradientDrawable);
	}
	
	@Test
	public void videoButtonOpensTheDialogWithItsLinkAndCloseDismissesIt() {
		open(0);
		click(page().findViewById(R.id.imageButton1));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView t = (TextView) dialog.findViewById(R.id.textView1);
		// The dialog text must carry a clickable link, read back from its first URLSpan.
		assertEquals("http://www.dalvivan.it", ((Spanned) t.getText()).getSpans(0, t.length(), URLSpan.class)[0].getURL());
		assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
		assertFalse(dialog.isShowing());
	}
	
	@Test
	public void backLeavesTheVideoPageThenTheApp() {
		open(1);
		assertEquals("Northern Road", text(page(), R.id.textView2));
		activity.onBackPressed();
		idle();
		assertEquals(LATEST, titles());
		// The first Back only pops the video page; the second one, on the stack's top page,
		// finishes the activity.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void infoTabShowsItsTextIgnoresMenuPicksLeavesOnBackAndHomeComesBackToItsTopPage() {
		open(2);
		click(bar().findViewById(R.id.imageButton2));
		click(tab(1));
		assertEquals("INFO", text(bar(), R.id.textView1));
		assertEquals(View.GONE, bar().findViewById(R.id.imageButton2).getVisibility());
		assertEquals(activity.getString(R.string.info_text), text(page(), R.id.textView1));
		pick(2);
		assertFalse(menu().isShown());
		assertEquals(activity.getString(R.string.info_text), text(page(), R.id.textView1));
		activity.onBackPressed();
		idle();
		assertTrue(activity.isFinishing());
		// Finishing only marks the activity, so the Info page can still be read afterwards.
		assertEquals(activity.getString(R.string.info_text), text(page(), R.id.textView1));
		click(tab(0));
		assertEquals("HOME", text(bar(), R.id.textView1));
		// Home comes back to the video page opened first, for row 2 of the latest list, which is
		// "Paper Moon".
		assertEquals("Paper Moon", text(page(), R.id.textView2));
	}

}
