package com.sw.chatgpt.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sw.chatgpt.data.bean.ChatAIInfoBean

/**
 * REPLACE overwrites the row with the same id, while id 0 gets a new generated id that insert
 * returns. update returns the number of changed rows, 0 if the id is absent. Ascending id gives
 * insertion order.
 */
@Dao
interface ChatAiInfoDao {

    /**
     * 插入单条数据
     * @param bean 插入数据
     * @return 插入条目后新数据的id
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: ChatAIInfoBean): Long

    /**
     * 根据类型和用户id查找数据
     * @param type 类型
     * @param userId 用户id
     * @return ChatAIInfoBean集合数据
     */
    @Query(value = "SELECT * FROM chatAiInfoBean WHERE userId=:userId and type=:type  order by id asc")
    suspend fun getAllChatInfo(type: Int, userId: String): MutableList<ChatAIInfoBean>

    /**
     * 更新数据
     * @param bean ChatAIInfoBean对象
     */
    @Update
    suspend fun update(bean: ChatAIInfoBean): Int

    /**
     * 删除对话
     * @param id 要删除的对话数据id
     */
    @Query(value = "DELETE FROM chatAiInfoBean WHERE id=:id")
    suspend fun delete(id: Long)

    /**
     * 删除多条对话
     * @param userId 用户id
     */
    @Query(value = "DELETE FROM chatAiInfoBean WHERE userId=:userId")
    suspend fun deleteAll(userId:String)
}
