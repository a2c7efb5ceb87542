/*
 * Holds a title, subtitle and score as strings, together with the owning activity. toString
 * returns the title alone, so any list that renders items through toString shows only the title.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

final class ScoreRecord {
	
	final StudentScoreActivityNew activity;
	
	public ScoreRecord(StudentScoreActivityNew ssan) {
		activity = ssan;
	}

	private String title;
	private String subtitle;
	private String score;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public String toString() {
		return title;
	}
}
