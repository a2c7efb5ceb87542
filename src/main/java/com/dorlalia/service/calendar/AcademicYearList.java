/*
 * Returns five CodeItem entries, one for each year from the current year back four years, each
 * coded by its starting year.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.CodeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 查询学年列表
 * 
 * 
 */
public final class AcademicYearList {
	public static List listYears() {
		List list = new ArrayList();
		try {
			// 得到当前年份
			int year = Calendar.getInstance().get(Calendar.YEAR);

			// 查近5年学年列表
			for (int i = 0; i < 5; i++) {
				// 学年的第一年
				String dm = year - i + "";
				// Example: in 2024 with i = 2 the code is "2022" and the name is "2022-2023".
				String mc = year - i + "-" + (year - i + 1);
				CodeItem codeItem = new CodeItem(dm, mc);
				list.add(codeItem);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}
}
