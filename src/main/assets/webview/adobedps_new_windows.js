// window.open and links with a target of _blank open their URL through
// DpsEventBridge.openInNewWindow(url) instead of in this page.
(function () {
    var bridge = window.DpsEventBridge;
    if (!bridge || window.adobeDPSNewWindows) return;
    window.adobeDPSNewWindows = true;
    window.open = function (url) {
        if (url) bridge.openInNewWindow(new URL(String(url), document.baseURI).href);
        return null;
    };
    document.addEventListener('click', function (e) {
        var link = window.adobeDPSWalkDomElements(e.target, function (element) {
            return element.tagName === 'A' && element.getAttribute('target') === '_blank' && element.href;
        });
        if (link) {
            e.preventDefault();
            bridge.openInNewWindow(link.href);
        }
    }, true);
})();
