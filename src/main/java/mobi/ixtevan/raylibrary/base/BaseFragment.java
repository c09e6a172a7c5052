/*
 * Configures a RayToolbar from the subclass's toolbarConfig when the layout contains one. It sends
 * an analytics screen event on every resume. It forwards fragment navigation and API error
 * handling to the hosting BaseActivity. The add and replace helpers step through overloads that
 * fill in defaults: back stack on, animation on, animSolution 0 and the default container. They
 * throw a RuntimeException when the host is not a BaseActivity. The hooks for bottom tabs and
 * scroll-to-top do nothing here.
 */
package mobi.ixtevan.raylibrary.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.analytics.AnalyticsLogger;
import mobi.ixtevan.raylibrary.analytics.AnalyticsScreen;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class BaseFragment extends Hilt_BaseFragment implements AnalyticsScreen {
    /**
     * Stays null until onViewCreated finds a RayToolbar with id toolbar, and remains null for
     * layouts without one.
     */
    public RayToolbar toolbar;

    /**
     * Only called when the layout contains a RayToolbar, so fragments without one never reach it.
     */
    protected abstract ToolbarConfig toolbarConfig();

    @Override
    public String getClassName() {
        return AnalyticsScreen.DefaultImpls.getClassName(this);
    }

    @Override
    public String getScreenName() {
        return AnalyticsScreen.DefaultImpls.getScreenName(this);
    }

    @Override
    public String getAnalyticsFeatureName() {
        return AnalyticsScreen.DefaultImpls.getAnalyticsFeatureName(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View tmpToolBar = view.findViewById(R.id.toolbar);
        // instanceof is also false for a null result, so layouts without a toolbar view skip the
        // setup.
        if (tmpToolBar instanceof RayToolbar) {
            toolbar = (RayToolbar) tmpToolBar;
            ToolbarConfig toolbarConfig = toolbarConfig();
            toolbar.setupHeader(requireActivity(), toolbarConfig);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       // Sent on every resume, including when the fragment returns from the back stack.
       AnalyticsLogger.sendScreen(requireActivity(), this);
    }

    public boolean consumeBackPress() {
        return false;
    }

    protected void onBackPressed() {
        // The null check means requireActivity below cannot throw when the fragment is detached.
        if (getActivity() != null) {
            S.hideKeyboardNew(getContext(), getView());
            requireActivity().onBackPressed();
        }
    }

    public void onScreenSelectedFromBottomTabsWithArgs(){
        // Forwards null as the args to the one-argument overload.
        onScreenSelectedFromBottomTabsWithArgs(null);
    }

    public void onScreenSelectedFromBottomTabsWithArgs(Object args){

    }

    public void onScreenSelectedFromBottomTabs(){

    }

    public void onScrollToTop() {

    }

    protected void setBigTitle(String title) {
        // A null or empty title is ignored, and so is any call made before a toolbar has been
        // found.
        if (!TextUtils.isEmpty(title) && toolbar != null)
            toolbar.setmTitleBig(title);
    }

    public void addFragment(Fragment f) {
        addFragment(f, true);
    }

    public void addFragment(Fragment f, boolean addToBackStack) {
        addFragment(f, addToBackStack, true);
    }

    public void addFragment(Fragment f, boolean addToBackStack, boolean applyAnim) {
        addFragment(f, addToBackStack, applyAnim, 0);
    }

    public void addFragment(Fragment f, boolean addToBackStack, boolean applyAnim, FragmentActivity fragmentActivity) {
        // Calling toString on the activity throws NullPointerException when fragmentActivity is
        // null.
        Log.i("title", "fragment activity: "+fragmentActivity.toString());
        addFragment(f, addToBackStack, applyAnim, 0, fragmentActivity);
    }

    /**
     * This method adds given fragment to fragment stack
     */
    public void addFragment(Fragment f, boolean addToBackStack, boolean applyAnim, int animSolution) {
        // getActivity is null once the fragment is detached; instanceof then fails and the
        // exception is thrown.
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).addFragment(f, addToBackStack, applyAnim, animSolution);
        else throw new RuntimeException("Host activity must be instance of BaseActivity");
    }

    public void addFragment(Fragment f, boolean addToBackStack, boolean applyAnim, int animSolution, FragmentActivity fragmentActivity) {
        Log.i("title", "fragment activity: "+fragmentActivity.toString());
        if (fragmentActivity instanceof BaseActivity)
            ((BaseActivity) fragmentActivity).addFragment(f, addToBackStack, applyAnim, animSolution);
        else throw new RuntimeException("Host activity must be instance of BaseActivity");
    }

    public void replaceFragment(Fragment f) {
        replaceFragment(f, true);
    }

    public void replaceFragment(Fragment f, boolean addToBackStack) {
        replaceFragment(f, addToBackStack, true);
    }

    public void replaceFragment(Fragment f, boolean addToBackStack, boolean applyAnim) {
        replaceFragment(f, addToBackStack, applyAnim, 0);
    }

    /**
     * Replaces the fragment in the host activity's default container
     */
    public void replaceFragment(Fragment f, boolean addToBackStack, boolean applyAnim, int animSolution) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).replaceFragment(f, addToBackStack, applyAnim, animSolution, -1);
        else throw new RuntimeException("Host activity must be instance of BaseActivity");
    }

    public void handleApiErrorResponseByType(Throwable t) {
        // Unlike add and replace, this does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).handleApiErrorResponseByType(t);
    }

    public void showMessage(int type) {
        DialogUtils.showMessage(getContext(), type);
    }


}
