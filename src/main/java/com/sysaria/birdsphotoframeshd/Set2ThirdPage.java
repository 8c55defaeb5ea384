package com.sysaria.birdsphotoframeshd;

/**
 * The finished picture of set 2; Set1ThirdPage shows it.
 */
public class Set2ThirdPage extends Set1ThirdPage {
}
