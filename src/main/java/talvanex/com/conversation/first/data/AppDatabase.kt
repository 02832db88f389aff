/*
 * Declares the Room database with five entity tables and exposes one DAO per table. Room generates
 * the implementation, so callers reach the DAOs only through a database instance built elsewhere.
 */
package talvanex.com.conversation.first.data

import androidx.room.Database
import androidx.room.RoomDatabase
import talvanex.com.conversation.first.data.dao.CategoryDao
import talvanex.com.conversation.first.data.dao.ConversationDao
import talvanex.com.conversation.first.data.dao.LessonDao
import talvanex.com.conversation.first.data.dao.PhraseDao
import talvanex.com.conversation.first.data.dao.WordDao
import talvanex.com.conversation.first.data.model.Category
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.data.model.Lesson
import talvanex.com.conversation.first.data.model.Phrase
import talvanex.com.conversation.first.data.model.Word

/**
 * The schema is not exported to a file. Changing any listed entity's columns requires raising
 * version, or Room's schema identity check will reject the database when it is opened.
 */
@Database(
    entities = [Category::class, Word::class, Phrase::class, Lesson::class, Conversation::class],
    exportSchema = false,
    version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun wordDao(): WordDao
    abstract fun phraseDao(): PhraseDao
    abstract fun lessonDao(): LessonDao
    abstract fun conversationDao(): ConversationDao
}
