package app.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solroto.clean.ui.main.bean.GameSelectEntity;
import com.solroto.clean.ui.main.bean.HomeRecommendListEntity;

/** Room database holding the GameSelect and HomeRecommend tables (code in AppDatabase_Impl). */
@Database(entities = {GameSelectEntity.class, HomeRecommendListEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract GameSelectDao gameSelectDao();

    public abstract HomeRecommendDao homeRecommendDao();

}
