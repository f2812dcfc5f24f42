/*
 * Declares an empty view model type for the second-level news list.
 */
package com.selnovex.app.cow;

import com.selnovex.app.base.BaseViewModel;

public class CowSecondMoreActivityViewModel extends BaseViewModel {
}
