package com.sysaria.birdsphotoframeshd;

/**
 * The finished picture of set 3; Set1ThirdPage shows it.
 */
public class Set3ThirdPage extends Set1ThirdPage {
}
