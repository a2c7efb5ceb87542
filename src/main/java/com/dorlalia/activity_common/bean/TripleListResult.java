/*
 * Carries three raw lists and a JSONObject together, as returned by DataLoader.load. The
 * constructor keeps the references as given and each getter returns that same reference, so every
 * caller shares the lists and JSON object rather than copies.
 */
package com.dorlalia.activity_common.bean;

import java.util.List;

import org.json.JSONObject;

/**
 * 三个列表（键、标题、行数据）及原始 JSON
 */
public class TripleListResult {
	private final List firstList;
	private final List secondList;
	private final List thirdList;
	private final JSONObject json;

	public TripleListResult(List firstList, List secondList, List thirdList, JSONObject json) {
		this.firstList = firstList;
		this.secondList = secondList;
		this.thirdList = thirdList;
		this.json = json;
	}

	public List getFirstList() {
		return firstList;
	}

	public List getSecondList() {
		return secondList;
	}

	public List getThirdList() {
		return thirdList;
	}

	public JSONObject getJson() {
		return json;
	}
}
