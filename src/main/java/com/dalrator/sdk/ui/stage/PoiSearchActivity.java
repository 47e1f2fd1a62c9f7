package com.dalrator.sdk.ui.stage;

/**
 * The place search's state.
 */
public class PoiSearchActivity {
	/** The city of the last location fix. */
	public static String currentCityName;
}
