/*
 * Gives typed access to the views of the activity_meeting_detail layout and holds a
 * MeetingDetailActivityViewModel variable named model. The views are a back image, a header image
 * and an apply button, plus text views for title, author, content, location, meeting dates and
 * release date. The constructor only stores the ten views handed up by the concrete subclass,
 * which also implements setModel. The static inflate and bind factories resolve that subclass
 * through ViewDataBinding with R.layout.activity_meeting_detail, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.selnovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnovex.app.R;
import com.selnovex.app.mine.questions.MeetingDetailActivityViewModel;

public abstract class ActivityMeetingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMeetingDate;

  @NonNull
  public final TextView tvMeetingEndDate;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * getModel reads this field directly, so it is null until a model has been assigned.
   */
  @Bindable
  protected MeetingDetailActivityViewModel mModel;

  protected ActivityMeetingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ImageView ivBack, ImageView ivImage, TextView tvAuthor, TextView tvContent,
      TextView tvLocation, TextView tvMeetingDate, TextView tvMeetingEndDate,
      TextView tvReleaseDate, TextView tvTitle) {
    // The base constructor must run first, and _localFieldCount sizes the base class's table of
    // observed fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingEndDate = tvMeetingEndDate;
    this.tvReleaseDate = tvReleaseDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable MeetingDetailActivityViewModel model);

  @Nullable
  public MeetingDetailActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root at once; false keeps them detached and
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_meeting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the caller must place
    // getRoot() itself.
    return ViewDataBinding.<ActivityMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_meeting_detail, null, false, component);
  }

  public static ActivityMeetingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view that is the root of an activity_meeting_detail tree.
    return (ActivityMeetingDetailBinding)bind(component, view, R.layout.activity_meeting_detail);
  }
}
