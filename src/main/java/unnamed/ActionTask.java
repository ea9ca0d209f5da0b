/*
 * Two unrelated roles share this class, and the constructor picks one. An instance built with a
 * target and a kind tears down or detaches that target in execute(). An instance built with the
 * main activity and a mode runs a user-interface command in get() and returns Unit. The fields of
 * the role not in use stay at zero or null. The commands open system settings screens with
 * fallbacks, build a command dialog, ask for confirmation through a nested ActionTask that later
 * runs the deletion, or start coroutine jobs on the activity's scope.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.xiwang.jumper.MainActivity;
import com.youjumpijump.R;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;

public final class ActionTask implements Action, Initializer {
  public final byte kind;
  public final Object target;

  /**
   * Builds an execute() instance. kind decides how target is cast, so target must be of the type
   * that case expects or a ClassCastException follows. Any kind above 5 treats target as a
   * DisposableTarget.
   */
  public ActionTask(Object obj, byte b) {
    this.kind = b;
    this.target = obj;
    this.mode = 0;
    this.activity = null;
  }

  @Override
  public final void execute() {
    byte b = this.kind;
    Object obj = this.target;
    switch (b) {
      case 0: {
        FloatingView floatingView = (FloatingView) obj;
        // The view is released first and its lifecycle-owner tag is cleared. removeViewImmediate
        // then detaches it synchronously, not on a later frame.
        floatingView.release();
        floatingView.setTag(R.id.view_tree_lifecycle_owner, null);
        floatingView.windowManager.removeViewImmediate(floatingView);
        return;
      }
      case 1: {
        KeyStateSource keyStateSource = (KeyStateSource) obj;
        CancellableCont coroutineScope = keyStateSource.continuation;
        // Cancellation happens only when a continuation is stored; with none, this case does
        // nothing.
        if (coroutineScope != null) {
          coroutineScope.cancel(null);
          return;
        }
        return;
      }
      case 2: {
        Listener listener = (Listener) obj;
        listener.callback = null;
        return;
      }
      case 3: {
        Binding binding = (Binding) obj;
        Handle handle = binding.handle;
        // The handle is marked inactive before the binding drops it, so anything still holding the
        // handle sees it as inactive. A null handle just leaves the field null.
        if (handle != null) {
          handle.active = false;
        }
        binding.handle = null;
        return;
      }
      case 4: {
        Tracker tracker = (Tracker) obj;
        // disposed is set and count reset to 0 before update(), so update() runs against the final
        // state.
        tracker.disposed = true;
        tracker.count = 0;
        tracker.update();
        return;
      }
      case 5: {
        // Removal only affects a listener that was registered earlier on the app's accessibility
        // manager.
        AppHolder.getApp().accessibilityManager.getValue().removeTouchExplorationStateChangeListener((TouchListener) obj);
        return;
      }
      default: {
        ((DisposableTarget) obj).dispose();
        return;
      }
    }
  }


    public final byte mode;
    public final MainActivity activity;

    /**
     * Builds a get() instance where mode selects the command. Any mode above 20 falls to the
     * default case, which opens the same page as mode 16.
     */
    public ActionTask(MainActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.kind = 0;
        this.target = null;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                // Opens the preferences file named jumper; mode 0 is Context.MODE_PRIVATE.
                return activity.getSharedPreferences("jumper", 0);
            }
            case 1: {
                try {
                    // Any throw while launching is swallowed, and the result is Unit either way.
                    activity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                } catch (Throwable panic) {
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Object result;
                try {
                    activity.startActivity(new Intent(
                            "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                            Uri.parse("package:" + activity.getPackageName())
                    ));
                    result = Unit.INSTANCE;
                } catch (Throwable panic) {
                    result = new FailureResult(panic);
                }
                // If the battery-optimization request threw, the wrapped failure is found here and
                // the app details screen opens instead.
                if (ResultUtils.exceptionOrNull(result) != null) {
                    activity.startActivity(new Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + activity.getPackageName())
                    ));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The three screens are in preference order: two vendor-specific actions first,
                // then the standard app details page as the last resort.
                Intent[] intentArr = new Intent[3];
                intentArr[0] = new Intent("miui.intent.action.OP_AUTO_START").addCategory("android.intent.category.DEFAULT");
                intentArr[1] = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intentArr[1].putExtra("extra_pkgname", activity.getPackageName());
                intentArr[2] = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + activity.getPackageName()));
                List asList = CollectionsUtil.asList(intentArr);
                ListIterator listIterator = asList.listIterator();
                // Try each settings screen in turn until one opens
                while (listIterator.hasNext()) {
                    Intent intent = ((Intent) listIterator.next());
                    Object result2;
                    try {
                        // NEW_TASK is added to every candidate before its launch attempt.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        result2 = Unit.INSTANCE;
                    } catch (Throwable panic2) {
                        result2 = new FailureResult(panic2);
                    }
                    // The first launch that does not throw ends the loop. If all three throw, the
                    // method still returns Unit without notice.
                    if (!(result2 instanceof FailureResult)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The command text is built once and shared by the selectable code view and the
                // copy button, so both show the same string.
                final String concat = ListUtils2.concat("adb shell pm grant ", activity.getPackageName(), " android.permission.WRITE_SECURE_SETTINGS");
                final Dialog dialog = new Dialog(activity);
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(activity.dpToPx(20), activity.dpToPx(18), activity.dpToPx(20), activity.dpToPx(16));
                linearLayout.setBackground(activity.getCardStyle());
                // The close button receives this holder before the dialog exists. The holder
                // starts with a placeholder provider and is overwritten at the end with
                // showAnimatedDialog's return value, which is only available once the whole
                // layout, including that button, is built.
                final SuspendState dialogHandle = new SuspendState();
                dialogHandle.value = new DeferredStateProvider((byte) 5);
                linearLayout.addView(activity.createLabel("ADB 授权命令", 18.0f, activity.getTextColor(), true));
                TextView createLabel = activity.createLabel("在电脑上执行一次，覆盖安装通常不需要重新授权。", 12.0f, activity.getMutedColor(), false);
                createLabel.setPadding(0, activity.dpToPx(8), 0, activity.dpToPx(12));
                linearLayout.addView(createLabel);
                TextView textView = new TextView(activity);
                textView.setText(concat);
                textView.setTextSize(12f);
                textView.setTextColor(activity.getTextColor());
                textView.setTypeface(Typeface.MONOSPACE);
                textView.setTextIsSelectable(true);
                textView.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
                textView.setBackground(activity.roundedBackground(activity.getCodeBackground(), 12));
                linearLayout.addView(textView);
                LinearLayout linearLayout2 = new LinearLayout(activity);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout2.setGravity(Gravity.END);
                linearLayout2.setPadding(0, activity.dpToPx(16), 0, 0);
                TextView textView2 = new TextView(activity);
                textView2.setText("关闭");
                textView2.setTextSize(14.0f);
                textView2.setTextColor(activity.getMutedColor());
                textView2.setGravity(Gravity.CENTER);
                textView2.setPadding(activity.dpToPx(16), activity.dpToPx(10), activity.dpToPx(16), activity.dpToPx(10));
                textView2.setBackground(activity.roundedBackground(activity.getCardColor(), 12));
                textView2.setOnClickListener(new ClickActionListener(dialogHandle, (byte) 0));
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only the close button has a right margin, which gives an 8 dp gap before the
                // copy button in the end-aligned row.
                layoutParams2.rightMargin = activity.dpToPx(8);
                linearLayout2.addView(textView2, layoutParams2);
                TextView textView3 = new TextView(activity);
                textView3.setText("复制命令");
                textView3.setTextSize(14.0f);
                // -1 is the ARGB int for opaque white.
                textView3.setTextColor(-1);
                textView3.setGravity(Gravity.CENTER);
                textView3.setPadding(activity.dpToPx(16), activity.dpToPx(10), activity.dpToPx(16), activity.dpToPx(10));
                textView3.setBackground(activity.roundedBackground(activity.getAccentColor(), 12));
                textView3.setOnClickListener(new CopyCommandListener(activity, concat, (byte) 0));
                linearLayout2.addView(textView3);
                linearLayout.addView(linearLayout2);
                dialogHandle.value = MainActivity.showAnimatedDialog(activity, dialog, linearLayout);
                return Unit.INSTANCE;
            }
            case 5: {
                // The confirmation wraps mode 17, which launches RuleExporter with argument 10
                // when run. Mode 6 below pairs with mode 14 and argument 11 in the same way.
                activity.showDeleteDialog("删除 GKD 规则",
                        "会删除 GKD 导入的规则和通用兜底，李跳跳规则保留。",
                        new ActionTask(activity, (byte) 17));
                return Unit.INSTANCE;
            }
            case 6: {
                activity.showDeleteDialog("删除李跳跳规则",
                        "会删除李跳跳转换的全部规则，确定删除？",
                        new ActionTask(activity, (byte) 14));
                return Unit.INSTANCE;
            }
            case 7: {
                activity.runAction(new RuleActionLambda(activity, null, (byte) 1));
                return Unit.INSTANCE;
            }
            case 8: {
                // The picker accepts any MIME type but only openable documents. The chosen file
                // comes back through onActivityResult under importRequestCode.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                Object panic3;
                try {
                    activity.startActivityForResult(intent, activity.importRequestCode);
                    panic3 = Unit.INSTANCE;
                } catch (Throwable panic4) {
                    panic3 = new FailureResult(panic4);
                }
                // The toast appears only when the launch fails, for example when no activity
                // handles the intent.
                if (ResultUtils.exceptionOrNull(panic3) != null) {
                    Toast.makeText(activity, "找不到文件选择器", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                activity.runAction(new ClearCacheLambda(activity, null));
                return Unit.INSTANCE;
            }
            case 10: {
                activity.runAction(new RuleActionLambda(activity, null, (byte) 2));
                return Unit.INSTANCE;
            }
            case 11: {
                // The job runs on the activity's scope with the default context and start. Modes
                // 11 and 15 differ only in the byte passed to ExportRulesLambda.
                BuildersKt.launch(activity.scope, null, null, new ExportRulesLambda(activity, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            case 12: {
                activity.runAction(new RuleActionLambda(activity, null, (byte) 0));
                return Unit.INSTANCE;
            }
            case 13: {
                // The edit dialog has one field prefilled with the stored reminder text, and its
                // hint lists the placeholders ${1}, ${2} and ${3}. The result goes to a
                // SelectionListener with argument 8.
                activity.showEditDialog(
                        "提醒内容",
                        CollectionsUtil.listOf(
                                new EditField("内容",
                                        SettingsState.getInstance().state.getValue().text,
                                        "可用 ${1} 规则名 / ${2} 组名 / ${3} 次数", false)
                        ),
                        null,
                        null,
                        new SelectionListener(activity, (byte) 8)
                );
                return Unit.INSTANCE;
            }
            case 14: {
                BuildersKt.launch(activity.scope, null, null, new RuleExporter(activity, null, (byte) 11), 3);
                return Unit.INSTANCE;
            }
            case 15: {
                BuildersKt.launch(activity.scope, null, null, new ExportRulesLambda(activity, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            case 16: {
                MainActivity.openPage(activity, 2, 6);
                return Unit.INSTANCE;
            }
            case 17: {
                BuildersKt.launch(activity.scope, null, null, new RuleExporter(activity, null, (byte) 10), 3);
                return Unit.INSTANCE;
            }
            case 18: {
                // Page 0 is reopened only when it is already the current page, which acts as a
                // refresh; on any other page nothing happens.
                if (activity.currentPage == 0) {
                    MainActivity.openPage(activity, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                activity.reshowDetail();
                return Unit.INSTANCE;
            }
            case 20: {
                BuildersKt.launch(activity.scope, null, null, new RuleExporter(activity, null, (byte) 6), 3);
                return Unit.INSTANCE;
            }
            default: {
                MainActivity.openPage(activity, 2, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
