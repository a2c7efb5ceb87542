/*
 * Binds a list of JSONObject exam items to rows inflated from ksbm_jisuanji_item, one row per
 * entry. getView fills the title and info fields and sets up two checkboxes from each item's flag
 * keys. It tags the action button with the row position so that the EnrollClickListener attached
 * to it can confirm the click. The owner activity supplies the inflater and is also the dialog
 * context that the listener reaches through the owner field.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import java.util.List;

import org.json.JSONObject;

final class ExamEnrollAdapter extends BaseAdapter {
    /**
     * Each element must be a JSONObject, since getView casts it.
     */
    private List items;
    private Context context;
    private int mode;
    final DengjiKaoshiActivityNew owner;

    public ExamEnrollAdapter(DengjiKaoshiActivityNew act, Context cont,
                             List items, int mode) {
        super();
        this.owner = act;
        this.items = items;
        context = cont;
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int id) {
        // The row id is simply the position.
        return id;
    }

    @Override
    public final View getView(int pos, View someView, ViewGroup parent) {
        // A fresh row is inflated on every call, so each widget below starts from the layout's own
        // state.
        View itemView = owner.getLayoutInflater().inflate(
                R.layout.ksbm_jisuanji_item, null);
        try {

            ((TextView) itemView.findViewById(R.id.ksbm_title))
                    .setText(" "
                            + ((JSONObject) items.get(pos))
                            .getString("djmc"));

            // Stays empty, leaving ksbm_content1 with just a space, unless one of the two llbm
            // branches below sets the label.
            String checkLlbm = "";
            String llbm = ((JSONObject) items.get(pos)).getString("llbm");
            String checkLlbmStatus = ((JSONObject) items.get(pos))
                    .getString("llbm_enable");
            String llbmDisplay = ((JSONObject) items.get(pos))
                    .getString("llbm_display");
            String czbm = ((JSONObject) items.get(pos)).getString("czbm");
            // czbmDisplay holds czbm_enable and czbmStatus holds czbm_display; the conditions
            // below are described by these keys.
            String czbmDisplay = ((JSONObject) items.get(pos)).getString("czbm_enable");
            String czbmStatus = ((JSONObject) items.get(pos)).getString("czbm_display");

            // With llbm_display and llbm_enable both "1", the box mirrors llbm: "1" checks it and
            // any other value unchecks it.
            if (llbmDisplay.equals("1")&&checkLlbmStatus.equals("1")) {
                checkLlbm = "理论" + "成绩";

                if (llbm.equals("1")) {
                    ((CheckBox) itemView.findViewById(R.id.ksbm_jisuanji_check))
                            .setChecked(true);
                } else {
                    ((CheckBox) itemView.findViewById(R.id.ksbm_jisuanji_check))
                            .setChecked(false);
                }
            }
            // With llbm_enable "0" the box keeps the layout's checked state and can't be toggled
            // by tapping, yet the label still shows.
            if (checkLlbmStatus.equals("0")) {
                checkLlbm = "理论" + "成绩";
                if (llbm.equals("1")) {
                }
                ((CheckBox) itemView.findViewById(R.id.ksbm_jisuanji_check))
                        .setClickable(false);
            }

            // With czbm_display and czbm_enable both "1", the second label and box become visible
            // and the box mirrors czbm.
            if (czbmStatus.equals("1")&&czbmDisplay.equals("1")) {

                ((TextView) itemView.findViewById(R.id.ksbm_content1_cz))
                        .setVisibility(LinearLayout.VISIBLE);
                ((CheckBox) itemView.findViewById(R.id.ksbm_jisuanji_check_cz))
                        .setVisibility(LinearLayout.VISIBLE);

                if (czbm.equals("1")) {
                    ((CheckBox) itemView
                            .findViewById(R.id.ksbm_jisuanji_check_cz))
                            .setChecked(true);
                } else {
                    ((CheckBox) itemView
                            .findViewById(R.id.ksbm_jisuanji_check_cz))
                            .setChecked(false);
                }

                ((TextView) itemView.findViewById(R.id.ksbm_content1_cz))
                        .setText(" " + "操作" + "成绩");
            }
            // With czbm_display "1" but czbm_enable "0" they are visible but the box can't be
            // tapped; other combinations leave them as the layout has them.
            if (czbmStatus.equals("1")&&czbmDisplay.equals("0")) {

                ((TextView) itemView.findViewById(R.id.ksbm_content1_cz))
                        .setVisibility(LinearLayout.VISIBLE);
                ((CheckBox) itemView.findViewById(R.id.ksbm_jisuanji_check_cz))
                        .setVisibility(LinearLayout.VISIBLE);

                if (czbm.equals("1")) {

                }
                ((CheckBox) itemView
                        .findViewById(R.id.ksbm_jisuanji_check_cz))
                        .setClickable(false);
                ((TextView) itemView.findViewById(R.id.ksbm_content1_cz))
                        .setText(" " + "操作" + "成绩");
            }

            ((TextView) itemView.findViewById(R.id.ksbm_content1))
                    .setText(" " + checkLlbm);
            ((TextView) itemView.findViewById(R.id.ksbm_content2))
                    .setText(" "
                            + ((JSONObject) items.get(pos))
                            .getString("ksny"));
            ((TextView) itemView.findViewById(R.id.ksbm_content3))
                    .setText(" "
                            + ((JSONObject) items.get(pos))
                            .getString("sfbz"));

            ((TextView) itemView.findViewById(R.id.ksbm_content4))
                    .setText(" "
                            + ((JSONObject) items.get(pos))
                            .getString("bmkssj"));
            ((TextView) itemView.findViewById(R.id.ksbm_content5))
                    .setText(" "
                            + ((JSONObject) items.get(pos))
                            .getString("bmjssj"));
            ((TextView) itemView.findViewById(R.id.ksbm_content6))
                    .setText(" "
                            + ((JSONObject) items.get(pos))
                            .getString("zt"));

            ((Button) itemView.findViewById(R.id.ksbm_jisuanji_btn))
                    .setTag("djksJiSuanJiButton" + pos);

            // A cz that is blank after trimming hides the button; otherwise the button shows cz
            // and its clicks go to a listener holding this row view and item.
            if (((JSONObject) items.get(pos)).getString("cz").trim()
                    .equals("")) {
                ((Button) itemView.findViewById(R.id.ksbm_jisuanji_btn))
                        .setVisibility(View.GONE);
            } else {
                ((Button) itemView.findViewById(R.id.ksbm_jisuanji_btn))
                        .setOnClickListener(new EnrollClickListener(this,
                                itemView, (JSONObject) items.get(pos), pos));
                ((Button) itemView.findViewById(R.id.ksbm_jisuanji_btn)).setText(((JSONObject) items.get(pos))
                        .getString("cz"));
            }

        } catch (Exception e) {
        }

        // A missing key throws JSONException, which the catch above absorbs, so filling stops at
        // that point and the partly filled row is still returned.
        return itemView;
    }

}
