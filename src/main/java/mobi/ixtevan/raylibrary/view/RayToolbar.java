/*
 * Custom toolbar that inflates its own layout, caches the child views once, and then lets screens
 * show, hide and fill the title, back button, right button, domain logo, extra button, right-side
 * text and an inline search bar. setupHeader stores the host activity and applies a ToolbarConfig;
 * the back-button click handler and setupSearchFilter both use that stored activity, so
 * setupHeader must run before either is used. The search bar starts hidden and is revealed only by
 * a search icon placed on the right or extra button.
 */
package mobi.ixtevan.raylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.Map;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.common.searchfilter.ui.SearchFilterCallback;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFButton;

public class RayToolbar extends RelativeLayout
{
  private FFButton textRight;
  private Button textRightToolbar;
  private CustomImageView mBtnRight;
  protected CustomImageView mBtnDomain;
  private AppCompatImageView mImageBack;
  private CustomImageView mBtnExtra;
  private TextView mTitleSmall;
  private TextView mTitleBig;

  private AppCompatImageView dropDownIcon;
  private LinearLayout TitleLayout;

  private SearchBar searchBar;
  private Activity mActivity;
  protected RoundedImageView leftDomainImage;

  public RayToolbar(Context context)
  {
    super(context);
    init();
  }

  public RayToolbar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public RayToolbar(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init()
  {
    inflate(getContext(), R.layout.ray_toolbar_new, this);
    TitleLayout = findViewById(R.id.label_title_layout);
    mTitleBig = (TextView) findViewById(R.id.label_title_big);
    mTitleSmall = (TextView) findViewById(R.id.label_title_small);
    mImageBack = (AppCompatImageView) findViewById(R.id.back_icon);
    mBtnRight = (CustomImageView) findViewById(R.id.button_right);
    mBtnDomain = (CustomImageView) findViewById(R.id.button_right_domain);
    mBtnExtra = (CustomImageView) findViewById(R.id.button_extra);
    textRight = findViewById(R.id.textView_right);
    textRightToolbar = findViewById(R.id.right_text);
    searchBar = findViewById(R.id.searchBar);
    leftDomainImage = findViewById(R.id.left_domain_image);
    dropDownIcon = findViewById(R.id.drop_down_icon);
    // Hidden here so it appears only when a search button attached by one of the setupSearch
    // methods is pressed.
    searchBar.hide();
  }

  public void hideExtraButton()
  {
    mBtnExtra.setVisibility(GONE);
  }

  public void hideExtraRightText()
  {
    textRightToolbar.setVisibility(GONE);
  }

  public Button getRightText()
  {
    return textRightToolbar;
  }

  public void setupHeader(Activity activity, ToolbarConfig config)
  {
    mActivity = activity;
    // A null config hides the whole toolbar and leaves title, back button and logo as they are.
    if(config == null)
    {
      setVisibility(GONE);
    }
    else
    {
      // MAIN fills the big title and SUB the small one; the other title keeps its current
      // visibility.
      switch (config.type)
      {
        case MAIN:
          if(mTitleBig != null)
          {
            mTitleBig.setVisibility(VISIBLE);
            mTitleBig.setText(config.title);
          }
          break;
        case SUB:
          if(mTitleSmall != null)
          {
            mTitleSmall.setVisibility(VISIBLE);
            mTitleSmall.setText(config.title);
          }
          break;
      }

      if (config.backEnabled)
      {
        enableBackButton();
      }
      setupLogoIcon(config);
    }
  }

  private void setupLogoIcon(ToolbarConfig config)
  {
    // Outside a bottom tab nothing changes here. Inside one, a static left logo wins; otherwise
    // the right domain button shows the static corner logo or the active domain's image URL, but
    // only when hasRightDomainLogo is set, and is hidden otherwise.
    if(config.isFragmentDisplayedInBottomTab)
    {
      int logoCornerLeftId = ResourceUtils.getStaticLogoCornerLeftResId();
      if(logoCornerLeftId != 0)
      {
        leftDomainImage.setVisibility(VISIBLE);
        leftDomainImage.setImageResource(logoCornerLeftId);
      }
      else
      {
        int logoCornerId = ResourceUtils.getStaticLogoCornerResId();
        if(logoCornerId != 0 && config.hasRightDomainLogo)
        {
          mBtnDomain.setImageResource(logoCornerId);
          mBtnDomain.setVisibility(VISIBLE);
        }
        else if(config.hasRightDomainLogo)
        {
            mBtnDomain.setImageUrl(DomainManager.getActiveDomain().getImgSmURL());
            mBtnDomain.setVisibility(VISIBLE);
        }
        else
        {
          mBtnDomain.setVisibility(GONE);
        }
      }
    }
  }

  public void hideTitle()
  {
    // Hides only the first non-null title, so when the small title view exists the big one stays
    // visible.
    if(mTitleSmall != null)
    {
      mTitleSmall.setVisibility(GONE);
    }
    else if(mTitleBig != null)
    {
      mTitleBig.setVisibility(GONE);
    }

  }

  public void enableBackButton()
  {
    mImageBack.setVisibility(View.VISIBLE);
    // The handler reads mActivity at click time, so it is null unless setupHeader ran earlier; the
    // keyboard is hidden after the back press is delivered.
    mImageBack.setOnClickListener(v ->
    {
      mActivity.onBackPressed();
      S.hideKeyboard(mActivity);
    });
  }

  public void disableBackButton()
  {
    mImageBack.setVisibility(GONE);
  }

  public View getRightButton()
  {
    return mBtnRight;
  }

  public View getBackButton()
  {
    return mImageBack;
  }

  public void setRightButton(String url)
  {
    mBtnDomain.setVisibility(VISIBLE);
    int logoCornerId = ResourceUtils.getStaticLogoCornerResId();
    // A non-zero static corner logo takes priority over the given URL.
    if(logoCornerId != 0)
    {
      mBtnDomain.setImageResource(logoCornerId);
    }
    else
    {
      mBtnDomain.setImageUrl(url);
    }
  }

  public void setRightButton(int drawable, final View.OnClickListener onClickListener)
  {
    // -1 means no tint.
    setRightButton(drawable, -1, onClickListener);
  }

  public void setRightButton(int drawable, int color, final View.OnClickListener onClickListener)
  {
    if (mBtnRight != null)
    {
      // Hiding the domain logo keeps it and the right button from showing together; color is a
      // color resource id resolved through ContextCompat, and -1 skips tinting.
      mBtnDomain.setVisibility(GONE);
      mBtnRight.setVisibility(VISIBLE);
      mBtnRight.setOnClickListener(onClickListener);
      mBtnRight.setImageResource(drawable);
      if (color != -1)
        mBtnRight.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
    }
  }

  public void setRightText(String text, boolean isTransparentToolbar)
  {
    setRightText(text, isTransparentToolbar, null);
  }

  public void setRightText(String text, boolean isTransparentToolbar, View.OnClickListener clickListener)
  {
    // Transparent toolbars use the textRight view, others the toolbar's own right text button.
    if(isTransparentToolbar)
    {
      if(textRight!= null)
      {
        textRight.setVisibility(VISIBLE);
        textRight.setText(text);
        if(clickListener != null)
          textRight.setOnClickListener(clickListener);
        // Enabled only when a listener is given; a null listener leaves any earlier listener
        // attached but the view disabled, so it cannot be clicked.
        textRight.setEnabled(clickListener != null);
      }
    }
    else
    {
      if(textRightToolbar!= null)
      {
        textRightToolbar.setVisibility(VISIBLE);
        textRightToolbar.setText(text);
        if(clickListener != null)
          textRightToolbar.setOnClickListener(clickListener);
        textRightToolbar.setEnabled(clickListener != null);
      }

    }
  }

  public void setRightText(int textColor, String text, boolean isTransparentToolbar, OnClickListener clickListener)
  {
    if(isTransparentToolbar)
    {
      if(textRight!= null)
      {
        // Unlike the button colors, textColor here is a resolved color value, not a resource id.
        textRight.setTextColor(textColor);
      }
    }
    else
    {
      if(textRightToolbar != null)
      {
        textRightToolbar.setTextColor(textColor);
        textRightToolbar.setVisibility(VISIBLE);
      }
    }

    // Visibility, text and listener are then applied by the three-argument overload.
    setRightText(text, isTransparentToolbar, clickListener);

  }

  public void setExtraButton(int drawable, final View.OnClickListener onClickListener)
  {
    // -1 leaves the extra button untinted.
    setExtraButton(drawable, -1, onClickListener);
  }

  public void setExtraButton(int drawable, int color, final View.OnClickListener onClickListener)
  {
    if (mBtnExtra != null)
    {
      mBtnExtra.setVisibility(VISIBLE);
      mBtnExtra.setOnClickListener(onClickListener);
      mBtnExtra.setImageResource(drawable);
      if (color != -1)
        mBtnExtra.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
    }
  }

  public void setmTitleBig(String text)
  {
    mTitleBig.setVisibility(VISIBLE);
    mTitleSmall.setVisibility(GONE);
    mTitleBig.setText(text);
  }

  public void setmTitleSmall(String text)
  {
    mTitleSmall.setVisibility(VISIBLE);
    if (mTitleBig != null)
      mTitleBig.setVisibility(GONE);
    mTitleSmall.setText(text);
  }

  public void removeTitles()
  {
    mTitleSmall.setVisibility(GONE);
    mTitleBig.setVisibility(GONE);
  }

  public void setupSearchAsPrimaryButton(SearchBar.Callback callback)
  {
    setupSearchAsPrimaryButton(callback, false, null);
  }

  public void setupSearchAsPrimaryButton(SearchBar.Callback callback, boolean triggerSearchOnTextChanges, String hintText)
  {
    if(hintText != null)
    {
      // A null hint keeps whatever hint the search bar already has.
      this.searchBar.setHintText(hintText);
    }
    // Uses the right button, which also hides the domain logo.
    setRightButton(R.drawable.ic_search, view -> RayToolbar.this.searchBar.show());
    RayToolbar.this.searchBar.setCallback(callback);
    if(triggerSearchOnTextChanges)
    {
      // Applied only when requested; false leaves the search bar's current behaviour unchanged.
      this.searchBar.triggerSearchOnTextChanges();
    }
  }

  public void setupSearchAsSecondaryButton(SearchBar.Callback callback)
  {
    setupSearchAsSecondaryButton(callback, false);
  }

  public void setupSearchAsSecondaryButton(SearchBar.Callback callback, boolean triggerSearchOnTextChanges)
  {
    // Puts search on the extra button, leaving the right button and domain logo as they are.
    setExtraButton(R.drawable.ic_search, view -> RayToolbar.this.searchBar.show());
    RayToolbar.this.searchBar.setCallback(callback);
    if(triggerSearchOnTextChanges)
    {
      this.searchBar.triggerSearchOnTextChanges();
    }
  }

  public void setupSearchFilter(Map<String, SearchFilter> searchFilters, SearchFilterCallback SearchFilterCallback)
  {
    // Casts the activity stored by setupHeader, so that activity must be a RayBaseActivity.
    searchBar.setupSearchFilter((RayBaseActivity) mActivity, searchFilters, SearchFilterCallback);
  }

  public SearchBar getSearchBar()
  {
    return searchBar;
  }


  public void setBackIcon(int icBack)
  {
    mImageBack.setImageResource(icBack);
  }

  public void setCenterDownIcon(OnClickListener onClickListener)
  {
    dropDownIcon.setVisibility(VISIBLE);
    dropDownIcon.setOnClickListener(onClickListener);
  }
  public void hideCenterDownIcon()
  {
    dropDownIcon.setVisibility(GONE);
  }

  public void setmTitleBigClickListener(OnClickListener onClickListener)
  {
    mTitleBig.setOnClickListener(onClickListener);
  }

  public enum Type
  {
    MAIN, SUB
  }

  public View getTitle(Type type)
  {
    switch (type)
    {
      case MAIN:
        // Returns null when the requested title view is absent from the layout.
        if (mTitleBig != null)
          return mTitleBig;
        break;
      case SUB:
        if (mTitleSmall != null)
          return mTitleSmall;
        break;
    }
    return null;
  }

  public LinearLayout getTitleLayout()
  {
    return TitleLayout;
  }
}
