/*
 * Checks whether the app may post notifications and sends users to the system settings if not. It
 * also posts chat notifications that open the chat page for an order. Each call uses the
 * application context, so no activity is needed except for the dialog.
 */
package com.dorromex.product.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorromex.product.ui.chat.ChatActivity
import com.dorromex.product.utils.utilcode.Utils

/**
 * 通知权限检查与聊天消息通知。
 */
object NotificationUtils {

    /**
     * Reflects the app-level notification switch in system settings.
     */
    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()

    fun showOpenNotificationSettingsDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("开启通知")
            .setMessage("通知未开启，将收不到订单与聊天消息，是否前往设置开启？")
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The app notification settings action exists from API 26, so older versions
                    // fall back to the app details page.
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                }
                activity.startActivity(intent)
            }
            .show()
    }

    /**
     * 点击通知打开该订单的聊天页；msgType 2 为图片消息。
     */
    fun showNotification(channelId: String, title: String, msgType: Int, content: String, name: String, orderNum: String) {
        val context = Utils.getApp()
        val manager = NotificationManagerCompat.from(context)
        // Called on every notification. Re-creating an existing channel id does not change its
        // importance, and before API 26 the compat call does nothing.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH).setName(title).build()
        )
        // NEW_TASK is added because the activity is started from the application context, not from
        // an activity.
        val intent = Intent(context, ChatActivity::class.java)
            .putExtra("orderNum", orderNum)
            .putExtra("name", name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Using the order number's hash as request code gives each order its own PendingIntent.
        // UPDATE_CURRENT refreshes the extras for the same order, and IMMUTABLE is required on
        // newer Android versions.
        val pendingIntent = PendingIntent.getActivity(
            context, orderNum.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(if (msgType == 2) "[图片]" else content)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Using the same hash as the notification id means a new message for an order replaces
        // that order's earlier notification instead of stacking.
        manager.notify(orderNum.hashCode(), notification)
    }
}
