/*
 * Pairs a term code and name with a raw list of rounds. toString returns the name, so adapters
 * that render items through toString show it.
 */
package com.dorlalia.model;

import java.util.List;

/**
 * 学年学期（代码, 名称）及其下的轮次列表
 */
public final class AcademicTerm {
	private String code;
	private String name;
	private List rounds;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List getRounds() {
		return rounds;
	}

	public void setRounds(List rounds) {
		this.rounds = rounds;
	}

	/**
	 * The name has no getter, so this is the only way to read it. It returns null until setName is
	 * called.
	 */
	public String toString() {
		return name;
	}
}
