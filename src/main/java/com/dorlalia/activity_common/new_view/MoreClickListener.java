/*
 * Click handler for the header's more button. It opens GetSkbjActivity through AppUtils2, passing
 * the full class-list value under the extra "skbj" and using the table's context, which must be an
 * Activity for the cast.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.new_wdjx.GetSkbjActivity;
import com.dorlalia.util.AppUtils2;

final class MoreClickListener implements View.OnClickListener {
    final DetailTable detailTable;
    private String classOrTea;

    public MoreClickListener(DetailTable detailTable, String classOrTea){
        this.detailTable = detailTable;
        this.classOrTea = classOrTea;
    }

    @Override
    public final void onClick(View view){
        Intent intent = new Intent(detailTable.context, GetSkbjActivity.class);
        intent.putExtra("skbj", classOrTea);
        AppUtils2.openActivityOrAlert((Activity)detailTable.context, intent);
    }
}
