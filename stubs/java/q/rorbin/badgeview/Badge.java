// Stand-in for qstumn's BadgeView (q.rorbin.badgeview.Badge): the badge a QBadgeView draws.
package q.rorbin.badgeview;

public interface Badge {
    /** 显示的数字；0 为隐藏 */
    Badge setBadgeNumber(int number);

    Badge setShowShadow(boolean showShadow);

    /** 徽标离目标右上角的距离；isDpValue 为 true 时 offset 以 dp 计 */
    Badge setGravityOffset(float offset, boolean isDpValue);
}
