package db;

import androidx.room.Room;

import app.clean.StringDecoder;

import cn.solroto.api.db.TrackEventStubDB;

import sb.i_2;

import track.ContextProvider;

public final class DatabaseFactory extends i_2 implements rb.a_2 {

    public static final DatabaseFactory instance=new DatabaseFactory();

    public DatabaseFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Room.databaseBuilder(ContextProvider.instance.getContext(),
                TrackEventStubDB.class,
                StringDecoder.decode("")
        ).fallbackToDestructiveMigration().build();
    }

}
