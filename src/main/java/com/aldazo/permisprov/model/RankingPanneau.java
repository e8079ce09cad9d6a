/*
 * Holds one int points value with an int id and no checks; getId widens the id to long, while
 * getPoints returns the int unchanged.
 */
package com.aldazo.permisprov.model;

public class RankingPanneau 
{
	// fields
	int _id;
	int points;
	
	// Empty constructor
	public RankingPanneau(){
		 
	}

	// constructor
	public RankingPanneau(int points){
		// _id stays 0 until setId runs.
		this.points = points;
	}
	
	// constructor + id
	public RankingPanneau(int id, int points){
		this._id = id;
		this.points = points;
	}
	
	// setters
	public void setId(int id){
		this._id = id;
	}
	
	public void setPoints(int points){
		this.points = points;
	}
	
	// getters
	public long getId(){
        return this._id;
    }
     
    public int getPoints(){
        return this.points;
    }
}
