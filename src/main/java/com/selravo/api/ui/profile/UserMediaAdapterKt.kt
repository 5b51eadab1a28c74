package com.selravo.api.ui.profile
