/*
 * Adds nothing to BaseViewModel, so the about-us screen has only its inherited behaviour.
 */
package com.selnovex.app.mine.callus;

import com.selnovex.app.base.BaseViewModel;

public class AboutUsActivityViewModel extends BaseViewModel {
}
