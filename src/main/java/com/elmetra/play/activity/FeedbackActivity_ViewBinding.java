/*
 * Binds FeedbackActivity's view fields by id, forwards text changes of the problem field to
 * onProblemTextChanged and clicks on the submit area to submit(). unbind undoes all of this and
 * clears the fields.
 */
package com.elmetra.play.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmetra.dms.R;
import com.elmetra.play.widget.TitleView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View problemEtView;
  private TextWatcher problemEtTextWatcher;

  private View submitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so it needs the content view to be set first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type, naming the quoted
    // field in the error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.problemOccurredRv = Utils.findRequiredViewAsType(source, R.id.problem_occurred_rv, "field 'problemOccurredRv'", RecyclerView.class);
    target.problemArisedRv = Utils.findRequiredViewAsType(source, R.id.problem_arise_rv, "field 'problemArisedRv'", RecyclerView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.problem_et, "field 'problemEt' and method 'onProblemTextChanged'");
    target.problemEt = Utils.castView(view, R.id.problem_et, "field 'problemEt'", EditText.class);
    // Kept so the watcher can be removed from the same view in unbind.
    problemEtView = view;
    // Only onTextChanged is forwarded, matching the TEXT_CHANGED callback requested on the
    // activity method.
    problemEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onProblemTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(problemEtTextWatcher);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_ll, "method 'submit'");
    submitView = view;
    // The debouncing listener drops rapid repeat clicks, in addition to submit's own running flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is cleared first, so a second unbind fails instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.problemOccurredRv = null;
    target.problemArisedRv = null;
    target.countTv = null;
    target.problemEt = null;
    target.emailEt = null;
    target.imageRv = null;

    ((TextView) problemEtView).removeTextChangedListener(problemEtTextWatcher);
    problemEtTextWatcher = null;
    problemEtView = null;

    // Removes the click listener so the view no longer calls back into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
