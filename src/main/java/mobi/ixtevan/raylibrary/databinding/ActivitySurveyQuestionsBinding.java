/*
 * Binds the activity_survey_questions layout, whose root is a RelativeLayout, to typed fields.
 * They cover a next button, a message field, a grid and a list of answers, a StepProgressBar,
 * StarsDisplay and StarsView, two text views and a nested RayToolbarBinding. inflate builds the
 * tree and delegates to bind, which finds the ten children in a fixed order. It constructs the
 * binding only when every one is present, and otherwise reports the first absent id by name in a
 * NullPointerException.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.ExpandableHeightGridView;
import mobi.ixtevan.raylibrary.utils.StepProgressBar;
import mobi.ixtevan.raylibrary.view.StarsDisplay;
import mobi.ixtevan.raylibrary.view.StarsView;

public final class ActivitySurveyQuestionsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText editTextMessage;

  /**
   * Both this grid and listViewAnswers are required; bind throws if either is absent from the
   * layout.
   */
  @NonNull
  public final ExpandableHeightGridView gridViewAnswers;

  @NonNull
  public final ListView listViewAnswers;

  @NonNull
  public final StepProgressBar progressbarSurvey;

  @NonNull
  public final StarsDisplay starsDisplay;

  @NonNull
  public final StarsView starsView;

  @NonNull
  public final TextView textViewAverage;

  @NonNull
  public final TextView textViewQuestion;

  /**
   * Built by RayToolbarBinding.bind from the view with id toolbar, which is the last lookup in
   * bind.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivitySurveyQuestionsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull EditText editTextMessage, @NonNull ExpandableHeightGridView gridViewAnswers,
      @NonNull ListView listViewAnswers, @NonNull StepProgressBar progressbarSurvey,
      @NonNull StarsDisplay starsDisplay, @NonNull StarsView starsView,
      @NonNull TextView textViewAverage, @NonNull TextView textViewQuestion,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editTextMessage = editTextMessage;
    this.gridViewAnswers = gridViewAnswers;
    this.listViewAnswers = listViewAnswers;
    this.progressbarSurvey = progressbarSurvey;
    this.starsDisplay = starsDisplay;
    this.starsView = starsView;
    this.textViewAverage = textViewAverage;
    this.textViewQuestion = textViewQuestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the RelativeLayout root, not parent; parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_survey_questions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyQuestionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // btn_next is checked first, so if it and any later view are both missing, btn_next is the
      // one reported.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editText_message;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.gridView_answers;
      // The declared type is checked on assignment, so a plain GridView under gridView_answers
      // would throw ClassCastException here rather than break.
      ExpandableHeightGridView gridViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (gridViewAnswers == null) {
        break missingId;
      }

      id = R.id.listView_answers;
      ListView listViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (listViewAnswers == null) {
        break missingId;
      }

      id = R.id.progressbar_survey;
      StepProgressBar progressbarSurvey = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSurvey == null) {
        break missingId;
      }

      id = R.id.starsDisplay;
      StarsDisplay starsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (starsDisplay == null) {
        break missingId;
      }

      id = R.id.starsView;
      StarsView starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.textView_average;
      TextView textViewAverage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverage == null) {
        break missingId;
      }

      id = R.id.textView_question;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar's own views only after every other required view has been found.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // A root other than RelativeLayout throws ClassCastException here.
      return new ActivitySurveyQuestionsBinding((RelativeLayout) rootView, btnNext, editTextMessage,
          gridViewAnswers, listViewAnswers, progressbarSurvey, starsDisplay, starsView,
          textViewAverage, textViewQuestion, binding_toolbar);
    }
    // Resolves the id left by the failing step, such as textView_average, into a resource name. An
    // id with no resource makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
