/*
 * Hosts a two-tab screen, Home and Info, whose tabs share one content container filled by fragment
 * transactions, plus a right-hand sliding menu of video categories. Home keeps its own fragment
 * stack in videos: a VideosFragment at the bottom with detail screens pushed above it.
 * pushFragments and popFragments keep that stack and the shown fragment in step. Menu taps reload
 * the list on that stack and the back key pops it, while cats, read once in onCreate, feeds both
 * the menu rows and the ids loaded on tap.
 */
package it.dalvivan;

import android.app.ActionBar;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import it.dalvivan.model.Cat;
import it.dalvivan.utils.BaseFragment;
import it.dalvivan.utils.DataProvider;

import java.util.List;
import java.util.Stack;

@SuppressWarnings("deprecation")
public class MainActivity extends FragmentActivity {
	
	public static final String TAB_A = "Home";
	public static final String TAB_B = "Info";
	
	private TextView title;
	private ImageButton icon;
	
    /**
     * Tag of the selected tab, set only by the tab listener; the menu tap and back handlers
     * compare it with TAB_A.
     */
    private String mCurrentTab;
    
    private ListView mDrawerList;
    
	/**
	 * Info fragment, created on the first switch to Info and reused afterwards.
	 */
	private InfoFragment iF;
    private VideosFragment vF;
    protected Dialog waiting;
    
    List<Cat> cats;
    
    SlidingMenu menu;
    
    View menuV;
    
    
    /**
     * Home tab back stack, null until Home is first selected. Its top entry is the fragment Home
     * shows, and every entry is cast to BaseFragment on back.
     */
    Stack<Fragment> videos;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab);
		
		this.mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // The listener is set before tabs are added because adding the first tab makes it current,
        // which fires onTabChanged for Home.
        this.mTabHost.setOnTabChangedListener(listener);
        this.mTabHost.setup();
        this.mTabHost.getTabWidget().setDividerDrawable(R.drawable.divider);
        
        // Loaded before init because the menu adapter and its click handler read cats.
        cats = DataProvider.getCats(this);
		
        this.init();
        // Must follow init, because the tab listener fired here writes to title and icon, which
        // init assigns.
        this.initializeTabs();
		
	}
	
	
	private void init(){
		this.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		this.getActionBar().setDisplayShowTitleEnabled(false);
		
		final Typeface bold = Typeface.createFromAsset(getAssets(),"bold.ttf"); 
		
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		
		View v = getLayoutInflater().inflate(R.layout.action_bar, null);
		
		title = (TextView)v.findViewById(R.id.textView1);
		title.setTypeface(bold);
		
		
		
		icon = (ImageButton)v.findViewById(R.id.imageButton2);
		
		this.getActionBar().setCustomView(v,layout);
		
		
		this.menuV = getLayoutInflater().inflate(R.layout.menu_view, null);
		
		((TextView)menuV.findViewById(R.id.textView1)).setTypeface(bold);
		
		
		this.mDrawerList = (ListView)menuV.findViewById(R.id.left_drawer);
		
		menu = new SlidingMenu(this);
        // The menu slides in from the right, and TOUCHMODE_NONE stops swipes over the content from
        // opening it, so the icon listener below toggles it.
        menu.setMode(SlidingMenu.RIGHT);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setFadeDegree(0.35f);
        menu.setBehindScrollScale(0.25f);
        menu.setFadeDegree(0.25f);
        menu.attachToActivity(MainActivity.this,SlidingMenu.SLIDING_WINDOW);
        
        menu.setMenu(menuV);
		
		this.mDrawerList.setDivider(new ColorDrawable(Color.parseColor("#004996")));
		this.mDrawerList.setDividerHeight(1);
		
		//gestisco clik su icona
		this.icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.toggle(true);
			}
		});
		
		// An empty header takes list position 0, so the click handler sees each adapter row one
		// position later.
		this.mDrawerList.addHeaderView(new View(MainActivity.this));
		this.mDrawerList.setHeaderDividersEnabled(true);
		
		this.mDrawerList.setCacheColorHint(0);
		this.mDrawerList.setAdapter(new BaseAdapter() {
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				
				View v = getLayoutInflater().inflate(R.layout.menu, null);
				
				
				// Row 0 keeps the latest icon and the label "Latest". Rows 1 to 5 show
				// cats.get(position-1); for example, row 2 shows the second category with the
				// feature-film icon, so cats needs at least five entries.
				int res = R.drawable.latest;
				
				String nome = "";
					switch (position) {
					case 0:
						nome = "Latest";
						break;
					case 1:
						nome = cats.get(position-1).getName_en();
						res = (R.drawable.fiction);
						break;
					case 2:
						nome = cats.get(position-1).getName_en();
						res = (R.drawable.featurefilm);
						break;
					case 3:
						nome = cats.get(position-1).getName_en();
						res = (R.drawable.documentaries);
						break;
					case 4:
						nome = cats.get(position-1).getName_en();
						res = (R.drawable.format);
						break;
					case 5:
						nome = cats.get(position-1).getName_en();
						res = (R.drawable.animation);
						break;
					default:
						
						break;
					}
				
				
				
				((ImageView)v.findViewById(R.id.imageView1)).setImageResource(res);
				((TextView)v.findViewById(R.id.textView1)).setText(nome);
				((TextView)v.findViewById(R.id.textView1)).setTypeface(bold);
				return v;
			}
			
			@Override
			public long getItemId(int position) {
				return 0;
			}
			
			@Override
			public Object getItem(int position) {
				return null;
			}
			
			@Override
			public int getCount() {
				return 6;
			}
		});
		
		
		
		
		this.mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				if (mCurrentTab.equals(TAB_A)){
					// Removes the header offset. Tapping "Latest" gives position 1 and cat 0,
					// which loads LATEST_ID. The next row gives position 2 and cat 1, which loads
					// cats.get(0).
					int cat = position-1;
					Log.e("", cat+"");
					Fragment f = videos.lastElement();
					// The top is either the list itself or a detail screen pushed from it. Details
					// are pushed only from the list, so one pop uncovers the VideosFragment to
					// reload.
					if (f instanceof VideosFragment)
						((VideosFragment)f).loadVideos(cat == 0 ? VideosFragment.LATEST_ID : cats.get(cat-1).getId()); //quando nella listview faccio uno dei 6 click
					else{
						//faccio un pop del fragment
						MainActivity.this.popFragments();
						//carico la lista video nella nuova view
						((VideosFragment)videos.lastElement()).loadVideos(cat == 0 ? VideosFragment.LATEST_ID : cats.get(cat-1).getId());
					}
				}
				
				
				menu.toggle(true);
				
				
				
			}
		});
		
		
		
	}
	
	
	/** Is Called when this Activity gets resumed */
    @Override
    protected void onResume() {
        super.onResume();
    }
	
    
  /** Maintain the local object for 'Tab Host' */
    private TabHost mTabHost;

    
    /**
     * Both tabs return the same realtabcontent view as content, so the tab host only switches
     * indicators and the listener swaps fragments in that container.
     */
    public void initializeTabs() {
        /**
         * Creating tab menus.
         */
    	
    	
        TabHost.TabSpec spec = this.mTabHost.newTabSpec(TAB_A);
        
        spec.setContent(new TabHost.TabContentFactory() {

            @Override
            public View createTabContent(String tag) {
            	
                return findViewById(R.id.realtabcontent);
            }
        });
        
        spec.setIndicator(this.getLayoutInflater().inflate(R.layout.home_view, null));
        this.mTabHost.addTab(spec);
        

        spec = this.mTabHost.newTabSpec(TAB_B);
        spec.setContent(new TabHost.TabContentFactory() {
            
        	@Override
        	public View createTabContent(String tag) {
                return findViewById(R.id.realtabcontent);
            }
        });

        spec.setIndicator(this.getLayoutInflater().inflate(R.layout.info_view, null));
        this.mTabHost.addTab(spec);
    
    }
	
	
	 TabHost.OnTabChangeListener listener = new TabHost.OnTabChangeListener() {
 		@Override
 		public void onTabChanged(String tabId) {
 			mCurrentTab = tabId;
 			if (tabId.equals(MainActivity.TAB_A)){
 				
 				// ho cliccato su icona HOME
 				icon.setVisibility(View.VISIBLE);
 				title.setText("HOME");
 				// The first Home selection builds the stack with vF at the bottom. Every selection
 				// then shows the current top, so a detail screen left open is shown again on
 				// return from Info.
 				if (videos==null){
 					videos = new Stack<Fragment>();
 					if (vF == null)
 						vF = new VideosFragment();
 					pushFragments(tabId, vF,false,true);
 				}
 					
 				pushFragments(tabId, videos.lastElement(),false,false);
 										
 			}else if (tabId.equals(MainActivity.TAB_B)){
 				
 				// ho cliccato su icona INFO
 				icon.setVisibility(View.GONE);
		 		title.setText("INFO");
		 		if (iF == null)
		 			iF = new InfoFragment();
 				// Info is not added to the Home stack, so that stack survives the tab switch.
 				pushFragments(tabId,iF,false,false);
 				
 			}
 		}
 	};
	
	
	
	 /**
	  * The index follows the order tabs were added, 0 for Home and 1 for Info; changing tab fires
	  * the listener.
	  */
	 public void setCurrentTab(final int val) {
	        mTabHost.setCurrentTab(val);
	    }
	 
	 
	 /**
	  * Replaces the shared container with fragment, first pushing it onto videos when shouldAdd is
	  * set, which needs the stack to exist. shouldAnimate slides the new screen in from the right.
	  */
	 public void pushFragments(String tag, Fragment fragment,boolean shouldAnimate,boolean shouldAdd) {
		 if (shouldAdd)
			 videos.push(fragment);
		 FragmentManager manager = getSupportFragmentManager();
		 FragmentTransaction ft = manager.beginTransaction();
		 if(shouldAnimate){
			 ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		 }
		 ft.replace(R.id.realtabcontent, fragment);
		 ft.commit();
	 }
	 
		
	    
	    public void popFragments(){
	    	// Needs at least two entries, since the one below the top is taken before popping;
	    	// with [list, detail], the list returns with a reverse slide. onBackPressed checks for
	    	// size 1 first.
	    	Fragment fragment = videos.elementAt(videos.size()-2);
	    	videos.pop();
    	    FragmentManager manager = getSupportFragmentManager();
    	    FragmentTransaction ft = manager.beginTransaction();
    	    ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
    	    ft.replace(R.id.realtabcontent, fragment);
    	    ft.commit();
	    }
	    
	   
	    
	    @Override
	    public void onBackPressed() {
	      
			// Back does nothing until the Home stack exists. The top fragment may consume it.
			// Otherwise Info or a single-entry stack falls to the default back handling and a
			// deeper Home stack pops a level.
			if(videos!=null){
				BaseFragment fragment = (BaseFragment)videos.lastElement();
		 		if (!fragment.onBackPressed()) {
		 			if(videos.size() == 1 || !mCurrentTab.equals(TAB_A)) {
		 				super.onBackPressed();
		 			} else {
		 				popFragments();
		 			}
		 		}
			}
	    }
	 	
}
