/*
 * Holds one int points value and an int id with no checks, in the same layout as RankingPanneau;
 * getId widens the id to long, while getPoints returns int.
 */
package com.aldazo.permisprov.model;

public class RankingTest {

	// fields
		int _id;
		int points;
		
		// Empty constructor
		public RankingTest(){
			 
		}

		// constructor
		public RankingTest(int points){
			// _id stays 0 here until setId assigns one.
			this.points = points;
		}
		
		// constructor + id
		public RankingTest(int id, int points){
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
