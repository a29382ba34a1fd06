package backend

/* /appcon/toolservice/: the toolbar's badge counts. */

fun Routes.toolbar() = area(
    "toolservice",
    "notificationIni.php" to ::notificationIni
)

/** Shape of ToolData; the counts are strings. */
private class ToolCounts(val notCount: String, val msgCount: String)

/**
 * notificationIni.php?userId=<login token>: one entry with the user's unread notifications and
 * unread messages. An unknown token counts nothing.
 */
private fun notificationIni(req: Req): Any {
    val email = req.store.accountByToken(req["userId"])?.email
    val notCount = req.store.notifications.count { it.email == email && !it.read }
    val msgCount = req.store.messages.count { it.email == email && !it.read }
    return listOf(ToolCounts(notCount.toString(), msgCount.toString()))
}
