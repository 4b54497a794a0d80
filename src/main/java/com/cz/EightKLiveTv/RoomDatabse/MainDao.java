/*
 * Room data access for favourite live channels, movies and series, each kept in its own table and
 * tagged with a playlist id.
 */
package com.cz.EightKLiveTv.RoomDatabse;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.Model.MDSeries;

import java.util.List;

/**
 * Favourites: each list is read per playlist, and a favourite is removed by its stream or series
 * id.
 */
@Dao
public interface MainDao {

    @Query("SELECT * FROM table_live WHERE playListId = :playListId")
    List<MDLIveTv> getLive(int playListId);

    /**
     * Insert aborts on a key clash, so reusing an existing ID throws; ID 0 is bound as null and
     * the database assigns one.
     */
    @Insert
    void insertLive(MDLIveTv mdlIveTv);

    /**
     * No playListId filter, so this removes the stream from every playlist's favourites.
     */
    @Query("DELETE FROM table_live WHERE stream_id = :streamId")
    void deleteLive(int streamId);

    @Query("SELECT * FROM table_movies WHERE playListId = :playListId")
    List<MDMovies> getList(int playListId);

    @Insert
    void insert(MDMovies mdMovies);

    @Query("DELETE FROM table_movies WHERE stream_id = :streamId")
    void delete(int streamId);

    @Query("SELECT * FROM table_series WHERE playListId = :playListId")
    List<MDSeries> getSeries(int playListId);

    @Insert
    void insertSeries(MDSeries mdSeries);

    @Query("DELETE FROM table_series WHERE series_id = :seriesId")
    void deleteSeries(int seriesId);
}
