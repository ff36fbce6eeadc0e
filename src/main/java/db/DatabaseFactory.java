package db;

import androidx.room.Room;

import app.clean.StringDecoder;

import cn.solroto.api.db.TrackEventStubDB;

import kotlin.jvm.internal.Lambda;

import apputil.AppUtils;

public final class DatabaseFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final DatabaseFactory instance=new DatabaseFactory();

    public DatabaseFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Room.databaseBuilder(AppUtils.getContext(),
                TrackEventStubDB.class,
                StringDecoder.decode("")
        ).fallbackToDestructiveMigration().build();
    }

}
