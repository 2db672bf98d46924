/*
 * Four word-list kinds, each built with an integer order argument.
 */
package com.bribelia.english_khmerdictionary.common

enum class WordType(order: Int) {
    EnToKh(0), KhToEn(1), KhToKh(2), Phrasal(3)
}
