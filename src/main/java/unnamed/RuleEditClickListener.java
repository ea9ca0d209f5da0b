/*
 * Opens the rule edit dialog on click, with three fields prefilled from the captured rule: name,
 * action and selectors. The confirm and delete callbacks both receive the activity, the rule id,
 * the group id and the position, so they can find the same rule again.
 */
package unnamed;

import android.view.View;

import com.xiwang.jumper.MainActivity;

import java.util.List;

public final class RuleEditClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String ruleId;
    public final BoardItem group;
    public final int position;
    public final RuleItem rule;

    public RuleEditClickListener(MainActivity mainActivity, String ruleId, BoardItem group, int position, RuleItem ruleItem2) {
        this.activity = mainActivity;
        this.ruleId = ruleId;
        this.group = group;
        this.position = position;
        this.rule = ruleItem2;
    }

    @Override
    public final void onClick(View view) {
        // The group id is read at click time, so it follows group.id as it is at that moment, not
        // as it was when the listener was built.
        int groupId = group.id;
        RuleItem ruleItem2 = rule;
        String name = ruleItem2.name;
        String action = ruleItem2.action;
        List matches = ruleItem2.matches;
        // A null name or action shows as an empty field. The matches are joined with newlines, and
        // a null list counts as empty, so matches [a, b] appear as a and b on two lines. Only the
        // selector field passes true.
        activity.showEditDialog("编辑规则", CollectionsUtil.toList(new EditField[]{new EditField("名称", name == null ? "" : name, "规则名称", false), new EditField("动作", action != null ? action : "", "例如 clickCenter / back", false), new EditField("选择器", ListUtils3.join(matches == null ? EmptyItems.INSTANCE : matches, "\n", null, null, null, 62), "一行一个", true)}), "删除此规则", new ConfirmCallback(activity, ruleId, groupId, position, (byte) 0), new DeleteCallback(activity, ruleId, groupId, position));
    }
}
