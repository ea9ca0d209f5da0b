/*
 * Immutable value that pairs a notification channel id with a notification id and rejects invalid
 * values when it is built. equals, hashCode and toString all use both fields, so two specs with
 * the same channel and id are interchangeable. The static initializer builds the one shared
 * ADB_PAIRING instance.
 */
package unnamed;

public final class AdbPairingNotificationSpec {
   public final String channelId;
   public final int notificationId;
   public static final AdbPairingNotificationSpec ADB_PAIRING;

   public AdbPairingNotificationSpec(String channelId, int notificationId) {
      this.channelId = channelId;
      this.notificationId = notificationId;
      // The fields are assigned before validation, but a failing check still ends construction
      // with an exception: if the logger helper returns, the following throw null raises a
      // NullPointerException.
      if (StringUtils.isBlank(channelId)) {
         Logger.throwIllegalArgument("channelId must not be blank");
         throw null;
      } else {
         // Accepted ids run from 1 to Integer.MAX_VALUE - 1. For example, 0 and 2147483647 are
         // rejected and 201 passes.
         if (1 <= notificationId && notificationId < Integer.MAX_VALUE) {
         } else {
            Logger.throwIllegalArgument("notificationId must be between 1 and 2147483646");
            throw null;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AdbPairingNotificationSpec) {
            AdbPairingNotificationSpec spec = (AdbPairingNotificationSpec)other;
            if (this.channelId.equals(spec.channelId) && this.notificationId == spec.notificationId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int channelHash = this.channelId.hashCode();
      // The result is 31 * channelHash + notificationId, and int overflow simply wraps.
      return Integer.hashCode(this.notificationId) + channelHash * 31;
   }

   @Override
   public final String toString() {
      String channel = this.channelId;
      int id = this.notificationId;
      return "PrivilegeAdbPairingNotificationSpec(channelId=" + channel + ", notificationId=" + id + ")";
   }

   static {
      // 201 lies inside the accepted range, so class initialization does not fail.
      AdbPairingNotificationSpec spec = new AdbPairingNotificationSpec("priv_ui_adb_pairing", 201);
      ADB_PAIRING = spec;
   }
}
