/*
 * Returns a fixed JSON array of fourteen dm/mc rows with codes "01" through "14", built with a
 * StringBuilder from no network or date input.
 */
package com.dorlalia.service.calendar;

/**
 * 查询小节列表
 * 
 * 
 */
public final class ChapterList {
	public static String listChapters() {
		StringBuilder buffer = new StringBuilder();
		// Codes are two-digit zero-padded strings, and keys and values use double quotes, unlike
		// the single-quoted fixed strings in the other queries.
		buffer.append("[").append("{\"dm\": \"01\", \"mc\": \"第1小节\"}").append(",{\"dm\": \"02\", \"mc\": \"第2小节\"}").append(",{\"dm\": \"03\", \"mc\": \"第3小节\"}").append(",{\"dm\": \"04\", \"mc\": \"第4小节\"}").append(",{\"dm\": \"05\", \"mc\": \"第5小节\"}")
				.append(",{\"dm\": \"06\", \"mc\": \"第6小节\"}").append(",{\"dm\": \"07\", \"mc\": \"第7小节\"}").append(",{\"dm\": \"08\", \"mc\": \"第8小节\"}").append(",{\"dm\": \"09\", \"mc\": \"第9小节\"}").append(",{\"dm\": \"10\", \"mc\": \"第10小节\"}")
				.append(",{\"dm\": \"11\", \"mc\": \"第11小节\"}").append(",{\"dm\": \"12\", \"mc\": \"第12小节\"}").append(",{\"dm\": \"13\", \"mc\": \"第13小节\"}").append(",{\"dm\": \"14\", \"mc\": \"第14小节\"}").append("]");
		return buffer.toString();
	}
}
