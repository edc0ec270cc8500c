/*
 * Provides one process-wide Room database of ChatAIInfoBean rows at schema version 5, with
 * migrations that bring older on-device files forward by adding columns. getInstance builds the
 * database lazily, once, under a lock, and returns that same instance afterward. createInstance
 * registers every step from 1 to 5 so Room can chain them: a version-2 file runs 2→3, then 3→4,
 * then 4→5. Each migration only adds NOT NULL columns with defaults, so existing rows stay valid.
 */
package com.sw.chatgpt.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import kotlin.jvm.JvmStatic

/**
 * Raising version requires a matching Migration in createInstance; without one Room refuses to
 * open an older file, since no destructive fallback is configured.
 */
@Database(entities = [ChatAIInfoBean::class], version = 5, exportSchema = false)
abstract class AiInfoDatabase : RoomDatabase() {

    abstract fun chatAiInfoDao(): ChatAiInfoDao

    companion object {

        /**
         * 数据名称
         */
        private const val DATA_BASE_NAME = "chat_go.db"

        /**
         * Volatile so that a thread passing the unlocked null check sees a fully published
         * instance.
         */
        @Volatile
        private var sInstance: AiInfoDatabase? = null

        /**
         * 单例设计模式
         */
        @JvmStatic
        fun getInstance(context: Context): AiInfoDatabase {
            // Double-checked locking: the outer check skips the lock once the database is built,
            // and the inner check stops a thread that waited on the lock from building a second
            // one.
            if (sInstance == null) {
                synchronized(AiInfoDatabase::class.java) {
                    if (sInstance == null) {
                        sInstance = createInstance(context)
                    }
                }
            }
            return sInstance!!
        }

        /**
         * 创建数据库
         */
        private fun createInstance(context: Context): AiInfoDatabase {
            // Passing the application context keeps the long-lived singleton from holding on to an
            // Activity.
            return Room.databaseBuilder(
                context.applicationContext, AiInfoDatabase::class.java,
                DATA_BASE_NAME
            ).addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5
            ).build()
        }

        /**
         * 数据库1——》2 升级
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each added column carries a default, because SQLite cannot add a NOT NULL column
                // to a table that has rows unless a default is given.
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN isCheck INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN showCheck INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN canSpeaking INTEGER NOT NULL DEFAULT 1")
            }
        }

        /**
         * 数据库2——》3 升级
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN question TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * 数据库3——》4 升级
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN satisfactionStatus INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN satisfactionId INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * 数据库4——》5 升级
         */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN sensitiveType INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN sensitiveWord TEXT NOT NULL DEFAULT ''")
                // Existing rows get chatId '0', which matches the entity's field default.
                database.execSQL("ALTER TABLE ChatAIInfoBean  ADD COLUMN chatId TEXT NOT NULL DEFAULT '0'")
            }
        }
    }
}
