package com.selnovex.app.home;

import com.selnovex.app.activity.feature.CattleSearchActivity;

/** The home search bar's target: hot and recent keywords, then the trading list (CattleSearchActivity). */
public class FeatureSearchActivity extends CattleSearchActivity {
}
