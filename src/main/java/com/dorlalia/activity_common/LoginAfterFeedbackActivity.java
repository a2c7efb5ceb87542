/*
 * Feedback form shown after login. It registers on the shared activity stack, sets its own layout
 * and title text, and hands submission to a listener that holds this activity.
 */
package com.dorlalia.activity_common;

import android.os.Bundle;
import android.widget.EditText;

/**
 * 登录后反馈问题
 */
public class LoginAfterFeedbackActivity extends KingoActivity {
	EditText feedbackInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.feedback_after);
		titleView.setText("反馈问题");
		feedbackInput = (EditText) findViewById(R.id.feedbackContent);
		findViewById(R.id.feedbackSubmit).setOnClickListener(new FeedbackSubmitListener(this));
	}
}
