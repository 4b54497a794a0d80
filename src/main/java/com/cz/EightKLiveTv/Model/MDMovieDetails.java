package com.cz.EightKLiveTv.Model;

/**
 * Holder for a movie's details. FilmDetailActivity only creates it; the VOD info itself is read
 * from the raw JSON.
 */
public class MDMovieDetails {
}
