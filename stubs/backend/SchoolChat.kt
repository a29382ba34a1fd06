package backend

/*
 * /appcon/school/ (chat): the staff and students of a school one may write to, the requester's
 * conversations (built from the stored messages), one conversation, sending a message, and marking
 * messages delivered or read. A side of a conversation is a school record: its account's e-mail
 * (the userId the lists give), its profile id and its userType (5 = student). The requester is the
 * login token. Messages are kept in the Store; timestamps are in seconds.
 */

import java.text.SimpleDateFormat
import java.util.Date

fun Routes.schoolChat() = area(
    "school",
    "schoolChatUsers.php" to ::chatUsers,
    "schoolChatSelectTe.php" to { req ->
        req.store.staff.filter { req.writable(it.schoolId, it.status, it.user) }.map {
            StaffToWrite(it.user!!, it.name, req.imageUrl(it.photo), it.userType.toString(), it.id, it.jobRoll)
        }
    },
    "schoolChatSelectSt.php" to { req ->
        req.store.students.filter { req.writable(it.schoolId, it.status, it.user) }.map {
            StudentToWrite(it.user!!, it.name, req.imageUrl(it.photo), "5", it.id, it.className, it.sectionName)
        }
    },
    "schoolChat.php" to { req ->
        conversation(req, req["chat_school_id"], req["chat_sender_user"], req["sender_profile_id"], req["chat_receiver_user"], req["receiver_profile_id"])
    },
    "schoolChatIn.php" to ::sendMessage,
    "schoolChatMessageRead.php" to ::markRead,
    "schoolChatMessageDelivery.php" to ::markDelivered
)

/** Shape of ChatUser. */
private class ChatUserItem(
    val userId: String, val username: String, val lastMessage: String, val time: String, val profileImage: String,
    val userType: String, val profileId: String, val unreadMessageCount: Int, val isRead: Boolean
)

/** Shapes of ChatUserTe and ChatUserSt. */
private class StaffToWrite(
    val userId: String, val username: String, val profileImageUrl: String, val userType: String, val profileId: String, val jobRole: String
)
private class StudentToWrite(
    val userId: String, val username: String, val profileImageUrl: String, val userType: String, val profileId: String,
    val className: String, val sectionName: String
)

/** Shape of MessageData: sender 1 = the requester, 2 = the other. */
private class MessageItem(val text: String, val sender: Int, val timestamp: Long, val messageId: String, val status: Int)

private class ChatDone(val success: Boolean)

/** chat_user, school_id: whether a record (of school, status, user) is one the requester may write to: verified, another account's. */
private fun Req.writable(school: String, status: String, user: String?): Boolean {
    val me = store.accountByToken(this["chat_user"])?.email
    return me != null && school == this["school_id"] && status == "1" && user != null && user != me
}

/** The name and picture of the record [profile] of [user] in [school]: a student for userType 5, staff otherwise. */
private fun Req.person(school: String?, user: String, profile: String, type: String): Pair<String, String> {
    val found = if (type == "5") store.students.firstOrNull { it.schoolId == school && it.user == user && it.id == profile }?.let { it.name to it.photo }
    else store.staff.firstOrNull { it.schoolId == school && it.user == user && it.id == profile }?.let { it.name to it.photo }
    return found ?: ("" to "")
}

private fun ChatMessage.isFrom(user: String, profile: String?) = from == user && fromProfile == profile
private fun ChatMessage.isTo(user: String, profile: String?) = to == user && toProfile == profile

/** The conversation in [school] of the requester ([token], profile [mine]) with [other]'s record [theirs], oldest first. */
private fun conversation(req: Req, school: String?, token: String?, mine: String?, other: String?, theirs: String?): Any {
    val me = req.store.accountByToken(token)?.email ?: return emptyList<MessageItem>()
    return req.store.chatMessages.filter {
        it.schoolId == school && (it.isFrom(me, mine) && it.isTo(other.orEmpty(), theirs) || it.isFrom(other.orEmpty(), theirs) && it.isTo(me, mine))
    }.map { MessageItem(it.text, if (it.isFrom(me, mine)) 1 else 2, it.time, it.id, it.status) }
}

/** chat_user, chat_school_id, chat_profile_id: one row per conversation, the latest first, with its unread count. */
private fun chatUsers(req: Req): Any {
    val me = req.store.accountByToken(req["chat_user"])?.email ?: return emptyList<ChatUserItem>()
    val school = req["chat_school_id"]
    val mine = req["chat_profile_id"]
    val clock = SimpleDateFormat("HH:mm")
    return req.store.chatMessages.filter { it.schoolId == school && (it.isFrom(me, mine) || it.isTo(me, mine)) }
        .groupBy { if (it.isFrom(me, mine)) Triple(it.to, it.toProfile, it.toType) else Triple(it.from, it.fromProfile, it.fromType) }
        .entries.sortedByDescending { it.value.last().id.toInt() }
        .map { (other, messages) ->
            val last = messages.last()
            val (name, photo) = req.person(school, other.first, other.second, other.third)
            ChatUserItem(other.first, name, last.text, clock.format(Date(last.time * 1000)), req.imageUrl(photo), other.third, other.second,
                messages.count { it.isTo(me, mine) && it.status < 2 }, last.status == 2)
        }
}

/** school_id, mess_data, sender_user (token), receiver_user, the profiles and userTypes: stores it; the whole conversation. */
private fun sendMessage(req: Req): Any {
    val me = req.store.accountByToken(req["sender_user"])?.email ?: return emptyList<MessageItem>()
    val text = req["mess_data"] ?: return Reply(400, ChatDone(false))
    req.store.chatMessages += ChatMessage(req.store.newId(), req["school_id"].orEmpty(), me, req["sender_profile_id"].orEmpty(),
        req["user_type_sender"].orEmpty(), req["receiver_user"].orEmpty(), req["receiver_profile_id"].orEmpty(),
        req["user_type"].orEmpty(), text, System.currentTimeMillis() / 1000, 0)
    return conversation(req, req["school_id"], req["sender_user"], req["sender_profile_id"], req["receiver_user"], req["receiver_profile_id"])
}

/** The requester (chat_receiver_user, receiver_profile_id) has read every message chat_sender_user's record sent them. */
private fun markRead(req: Req): Any {
    val me = req.store.accountByToken(req["chat_receiver_user"])?.email ?: return Reply(400, ChatDone(false))
    req.store.chatMessages.filter {
        it.schoolId == req["chat_school_id"] && it.isFrom(req["chat_sender_user"].orEmpty(), req["sender_profile_id"]) &&
            it.isTo(me, req["receiver_profile_id"])
    }.forEach { it.status = 2 }
    return ChatDone(true)
}

/** chat_message_id reached its receiver's record chat_delivery_id. */
private fun markDelivered(req: Req): Any {
    val message = req.store.chatMessages.firstOrNull { it.id == req["chat_message_id"] && it.toProfile == req["chat_delivery_id"] }
        ?: return Reply(404, ChatDone(false))
    if (message.status == 0) message.status = 1
    return ChatDone(true)
}
