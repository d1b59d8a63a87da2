// Offer-wall SDK entity (missing from the tree): the user's point balance as the server reports it.
package com.selmetia.sdk.offerwalllibrary.entity;

public class Point {

	public int balance;

	public Point(int balance) {
		this.balance = balance;
	}

	public Point(Point point) {
		this.balance = point.balance;
	}
}
