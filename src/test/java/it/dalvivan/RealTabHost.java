package it.dalvivan;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow never selects the first tab and ignores the indicators: these
 * empty shadows let the real TabHost and TabSpec run.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	
	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

}
