/*
 * Builds ten CodeItem entries from the system clock, with no network call: two terms for the
 * current year and each of the four years before it.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.CodeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 查询学期列表
 * 
 * 
 */
public final class AcademicTermList {
	public static List listTerms() {
		List list = new ArrayList();
		try {
			// 得到当前年份
			int year = Calendar.getInstance().get(Calendar.YEAR);

			// 查近5年学年学期的列表
			for (int i = 0; i < 5; i++) {
				// 第一学期
				String dm1 = (year - i) + "0";
				// Example: in 2024 with i = 1 the first-term code is "20230" and its name spans
				// 2023-2024, while the matching second-term code ends in "1".
				String mc1 = (year - i) + "-" + (year - i + 1) + "学年第一学期";
				CodeItem codeItem1 = new CodeItem(dm1, mc1);
				list.add(codeItem1);

				// 第二学期
				String dm2 = (year - i) + "1";
				String mc2 = (year - i) + "-" + (year - i + 1) + "学年第二学期";
				CodeItem codeItem2 = new CodeItem(dm2, mc2);
				list.add(codeItem2);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// If an exception occurs, the entries added so far are still returned.
		return list;
	}
}
