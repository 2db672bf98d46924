package com.bribelia.english_khmerdictionary.ui.dialog
